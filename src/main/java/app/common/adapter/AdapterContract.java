package app.common.adapter;

/** Marks the app's list adapters. */
public interface AdapterContract {
}
