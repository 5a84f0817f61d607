/*
 * Contract of the timing certificate screen's view, giving only contexts.
 */
package app.certificate.view;

import app.mvp.base.ContextProvider;

public interface TimingCertificateView extends ContextProvider {
}
