package unnamed;

/**
 * A loaded banner ad, as the banner view holds it (AdView.a) until AdUtils.destroyAdView releases
 * it.
 */
public interface AdHolder {
}
