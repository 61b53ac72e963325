/*
 * onEvent never returns normally: after Intrinsics.s, throw null raises a NullPointerException.
 */
package unnamed;

public final class InterstitialAdStub implements InterstitialListener {
    @Override
    public final void onEvent() {
        Intrinsics.s("interstitialAd");
        throw null;
    }
}
