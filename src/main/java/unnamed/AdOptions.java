package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A banner ad request as AdUtils.requestBannerAd builds it: the ad unit, the size and the list of
 * accepted sizes. The targeting arguments (keywords, content URL, custom targeting, extras,
 * category exclusions, neighbouring URLs, ad source extras, request agent, placement ID, test
 * flag) come empty and the stand-in SDK has no use for them, so they are not kept.
 */
public final class AdOptions {
    public final String adUnitId;
    public final AdHandle adSize;
    public final List<AdHandle> adSizes;

    public AdOptions(String adUnitId, Set<String> keywords, String contentUrl, Map<String, String> customTargeting,
                     Bundle extras, Set<String> categoryExclusions, Set<String> neighboringContentUrls,
                     Map<String, Bundle> adSourceExtras, String requestAgent, AdHandle adSize, List<AdHandle> adSizes,
                     Long placementId, boolean testRequest) {
        this.adUnitId = adUnitId;
        this.adSize = adSize;
        this.adSizes = adSizes;
    }
}
