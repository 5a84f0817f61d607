package app.checkpoint.contract;

import app.mvp.base.ContextProvider;

public interface CheckpointContract extends ContextProvider {
}
