/*
 * Carries a SearchRunnerFragment reference under the AdapterCallback type, for code that expects
 * that type.
 */
package app.runner.detail;

import app.common.adapter.AdapterCallback;

public final class OwnerHolder implements AdapterCallback {

  private final SearchRunnerFragment owner;

  public OwnerHolder(SearchRunnerFragment owner) {
    this.owner = owner;
  }

}
