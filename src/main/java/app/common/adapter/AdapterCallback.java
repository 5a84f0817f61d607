package app.common.adapter;

/** Marks the owner an adapter reports to. */
public interface AdapterCallback {
}
