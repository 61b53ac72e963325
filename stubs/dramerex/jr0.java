// Stand-in for an ads SDK internal, not served here: AdUtils.buildAdUrl only tells whether one is
// given, which picks the form of the event-ID macro.
package dramerex;

public final class jr0 {
}
