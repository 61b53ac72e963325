/*
 * Collects static helpers for Material theme overlays, banner ad sizing, requesting and teardown,
 * DER signature checks, NetworkRequest building, EC curve lookup, HTTP-request-to-JSON conversion
 * and Parcel field writing, plus abstract Typeface factories for subclasses. applyAdSize returns
 * the AdHandle that requestBannerAd takes, and it hides the view until an ad is shown. The Parcel
 * writers share one framing pattern. beginSizedField writes an id header and a length placeholder,
 * the payload follows, and endSizedField patches the placeholder, so the two must always be called
 * as a pair around exactly one payload.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.ECParameterSpec;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import net.raltatia.transparent_widget_launcher.R;

import unnamed.NetworkCapabilitiesBuilder.Logger;

public abstract class AdUtils {
    /**
     * Index 0 is android:theme and index 1 is the app theme attribute; createThemedContext reads
     * them by these indexes and prefers index 0.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    /**
     * Only index 0 is read, giving the overlay style resource id, or 0 when unset.
     */
    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};
    public static final KeyToken DEFAULT_KEY = new KeyToken((byte) 27);

    /**
     * The base version always throws IllegalStateException, so any caller needs a subclass that
     * overrides it.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List families, int style) {
        throw new IllegalStateException(
                "createFromFontInfoWithFallback must only be called on API 29+");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Keeps retrying the CAS while the field still holds the expected value.
    public static boolean casField(AtomicReferenceFieldUpdater updater, FieldHolder fieldHolder, Object expected, Object update) {
        // Returns true as soon as one compareAndSet succeeds, and false once the field holds
        // anything other than expected, since the swap can then never apply.
        do {
            if (updater.compareAndSet(fieldHolder, expected, update)) {
                return true;
            }
        } while (updater.get(fieldHolder) == expected || updater.get(fieldHolder) == expected);
        return false;
    }

    public AdUtils() {
        new ConcurrentHashMap<>();
    }

    public abstract Typeface createFromResources(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry fontFamilyEntry, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style);

    public abstract Typeface createFromResourceFile(Context context, Resources resources, int id, String path);

    /**
     * Same as createThemedContext with no extra style attributes, so only the overlay and the
     * view's theme attribute can apply.
     */
    public static Context createThemedContextDefault(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return createThemedContext(context, attributeSet, defStyleAttr, defStyleRes, new int[0]);
    }

    /**
     * Wraps context in a ContextThemeWrapper only when a materialThemeOverlay is found in the
     * attributes or default style. Styles then apply in order: the overlay, each nonzero extra
     * style, then the view's theme attribute. Each applyStyle call is forced, so later styles
     * override earlier ones. With no overlay, the original context is returned and the extra and
     * theme attributes are ignored.
     */
    public static Context createThemedContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int[] extraStyleAttrs) {
        int[] overlayResId = {0};
        // materialThemeOverlay is resolved from the view attributes, then defStyleAttr, then
        // defStyleRes, and getResourceId gives 0 when none sets it; the array is recycled right
        // after reading, as TypedArray requires.
        TypedArray overlayAttrs = context.obtainStyledAttributes(attributeSet, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int index = 0;
        overlayResId[0] = overlayAttrs.getResourceId(0, 0);
        overlayAttrs.recycle();
        // Skip wrapping when the context already carries this overlay.
        boolean needsWrapper = overlayResId[0] != 0 && !(context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayResId[0]);
        Context themedContext = context;
        if (needsWrapper) {
            // Every later applyStyle goes to this wrapper's theme, never to the caller's context.
            ContextThemeWrapper themedWrapper = new ContextThemeWrapper(context, overlayResId[0]);
            themedContext = themedWrapper;
            int[] extraStyleResIds = new int[extraStyleAttrs.length];
            if (extraStyleAttrs.length > 0) {
                // Extra attributes are resolved against the original context with the same
                // defaults; an unset one yields 0 and is skipped when styles are applied.
                TypedArray extraAttrs = context.obtainStyledAttributes(attributeSet, extraStyleAttrs, defStyleAttr, defStyleRes);
                while (true) {
                    if (index >= extraStyleAttrs.length) {
                        break;
                    }
                    extraStyleResIds[index] = extraAttrs.getResourceId(index, 0);
                    index++;
                }
                extraAttrs.recycle();
            }
            int length = extraStyleResIds.length;
            int styleIndex = 0;
            while (true) {
                if (styleIndex >= length) {
                    break;
                }
                int styleResId = extraStyleResIds[styleIndex];
                if (styleResId != 0) {
                    themedWrapper.getTheme().applyStyle(styleResId, true);
                }
                styleIndex++;
            }
            // The theme attributes come from attributeSet alone, without defStyleAttr or
            // defStyleRes, so only themes set directly on the view count.
            TypedArray themeAttrs = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
            int androidThemeResId = themeAttrs.getResourceId(0, 0);
            int appThemeResId = themeAttrs.getResourceId(1, 0);
            themeAttrs.recycle();
            // android:theme wins when both are set: android 0 with app X gives X, android Y with
            // app X gives Y, and both 0 applies nothing.
            int themeResId = appThemeResId;
            if (androidThemeResId != 0) {
                themeResId = androidThemeResId;
            }
            if (themeResId != 0) {
                themedWrapper.getTheme().applyStyle(themeResId, true);
            }
        }
        return themedContext;
    }

    /**
     * Picks the smallest fitting list: no elements give emptyList, one gives singletonList, more
     * give an unmodifiable view backed by the array itself, so later writes to that array show
     * through.
     */
    public static <T> List<T> listOf(T... elements) {
        int length = elements.length;
        if (length == 0) {
            return Collections.emptyList();
        }
        if (length != 1) {
            return Collections.unmodifiableList(Arrays.asList(elements));
        }
        return Collections.singletonList(elements[0]);
    }

    /**
     * Accepts only the layout 0x30 len 0x02 rLen r 0x02 sLen s with no bytes left over, where r
     * and s are non-empty, non-negative and minimally encoded. Example: 30 06 02 01 01 02 01 01
     * passes because 6 equals 8 - 1 - 1, r is the single byte at index 4, s's length sits at index
     * 6, and 6 + 1 + 1 equals 8.
     */
    public static boolean isValidDerSignature(byte[] signature) {
        if (signature.length < 8) {
            return false;
        }
        int lengthBytes = 0;
        if (signature[0] != 48) {
            return false;
        }
        // A value of 0 to 127 is a short-form length in one byte. 0x81 (129) means the length is
        // in the next byte, accepted only for 128 to 255. 128 and values above 129 are rejected.
        int seqLength = signature[1] & 255;
        if (seqLength == 129) {
            int longFormLength = signature[2] & 255;
            if (longFormLength < 128) {
                return false;
            }
            lengthBytes = 2;
            seqLength = longFormLength;
        } else if (seqLength == 128) {
            return false;
        } else {
            if (seqLength > 129) {
                return false;
            }
            lengthBytes = 1;
        }
        // The sequence length must cover exactly the rest of the array after the tag and length
        // bytes.
        if (seqLength != (signature.length - 1) - lengthBytes) {
            return false;
        }
        int rLengthIndex = lengthBytes + 2;
        if (signature[lengthBytes + 1] != 2) {
            return false;
        }
        int rStart = lengthBytes + 3;
        int rLength = signature[rLengthIndex] & 255;
        // sLengthIndex is the index of the length byte of s, and it must lie inside the array.
        int sLengthIndex = rStart + rLength + 1;
        if (sLengthIndex >= signature.length) {
            return false;
        }
        if (rLength == 0) {
            return false;
        }
        // A first byte of 0x80 or more would make r negative.
        int rFirstByte = signature[rStart] & 255;
        if (rFirstByte >= 128) {
            return false;
        }
        // A leading zero is allowed only when the next byte has its high bit set, so 00 7F is
        // rejected and 00 80 accepted.
        if (rLength > 1 && signature[rStart] == 0 && (signature[lengthBytes + 4] & 255) < 128) {
            return false;
        }
        // The byte right after r's content must be the INTEGER tag of s.
        if (signature[rStart + rLength] != 2) {
            return false;
        }
        int sLength = signature[sLengthIndex] & 255;
        // s must end exactly at the last byte of the array.
        if ((sLengthIndex + 1) + sLength != signature.length) {
            return false;
        }
        if (sLength == 0) {
            return false;
        }
        // sLengthIndex + 1 is where s starts; the same sign and leading-zero rules as for r
        // follow.
        int sFirstByte = signature[(lengthBytes + 5) + rLength] & 255;
        if (sFirstByte >= 128) {
            return false;
        }
        return sLength <= 1 || signature[(lengthBytes + 5) + rLength] != 0 || (signature[(lengthBytes + 6) + rLength] & 255) >= 128;
    }

    /**
     * Teardown runs in this order: cancel the running animation, drop queued handler work, detach
     * from the parent, then clear the view's content.
     */
    public static final void destroyAdView(AdView adView) {
        AdHolder holderToRelease;
        adView.animate().cancel();
        Handler handler = adView.getHandler();
        if (handler != null) {
            // A null token removes all pending callbacks and messages on this handler.
            handler.removeCallbacksAndMessages(null);
        }
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(adView);
        }
        // The field is read into a local and set to null before the view is cleared, so the
        // cleanup below still has the holder while the view no longer refers to it.
        holderToRelease = adView.a;
        adView.a = null;
        adView.removeAllViews();
        adView.a();
        adView.b();
        if (holderToRelease != null) {
            // The holder must be a dramerex.ru2 or the cast throws. The cleanup is launched on the
            // main dispatcher in that controller's scope, so it is scheduled rather than run
            // inline.
            final dramerex.dq2 controller = ((dramerex.ru2) holderToRelease).e;
            CoroutineScope scope = controller.b;
            dramerex.lp2 cleanup = new dramerex.lp2(controller, null, (byte) 0);
            dramerex.sj block = new dramerex.sj(cleanup, null);
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
        }
    }

    /**
     * Picks the size from the ordinal of AdSizeType.ADAPTIVE_BANNER. 1 gives STANDARD, 2 gives
     * LARGE and 0 measures the window; any other ordinal reaches Assertions.unreachable and
     * returns null.
     */
    public static AdHandle applyAdSize(AdView adView) {
        int ordinal = AdSizeType.ADAPTIVE_BANNER.ordinal();
        AdHandle adHandle;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Assertions.unreachable();
                    return null;
                }
                adHandle = AdHandle.LARGE;
            } else {
                adHandle = AdHandle.STANDARD;
            }
        } else {
            Context context = adView.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            WindowManager windowManager = context.getSystemService(WindowManager.class);
            int sdkInt = Build.VERSION.SDK_INT;
            int widthPixels;
            // On API 30 and later the usable width is the window bounds minus system bar and
            // display cutout insets. Older versions take Display.getSize.
            if (sdkInt >= Build.VERSION_CODES.R) {
                WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
                Insets insets = currentWindowMetrics.getWindowInsets()
                        .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
                int boundsWidth = currentWindowMetrics.getBounds().width();
                widthPixels = boundsWidth - (insets.left + insets.right);
            } else {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                widthPixels = point.x;
            }
            // Pixels become dp by dividing by density and truncating: 1080 px at density 2.75
            // gives 392 dp.
            int widthDp = (int) (widthPixels / density);
            Context heightContext = adView.getContext();
            float heightDensity = heightContext.getResources().getDisplayMetrics().density;
            WindowManager heightWindowManager = heightContext.getSystemService(WindowManager.class);
            int heightPixels;
            if (sdkInt >= Build.VERSION_CODES.R) {
                WindowMetrics currentWindowMetrics = heightWindowManager.getCurrentWindowMetrics();
                Insets insets = currentWindowMetrics.getWindowInsets()
                        .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
                int boundsHeight = currentWindowMetrics.getBounds().height();
                heightPixels = boundsHeight - (insets.bottom + insets.top);
            } else {
                Display defaultDisplay = heightWindowManager.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                heightPixels = point.y;
            }
            // Screens at least 700dp tall get an adaptive size, others a fixed 50dp height.
            if ((int) (heightPixels / heightDensity) >= 700) {
                // Example at density 2.75: 2200 usable px of height is 800 dp, so the adaptive
                // size is built with width 392 dp. 1800 px is 654 dp and falls to the fixed 392 by
                // 50 size.
                adHandle = AdSizes.adaptiveSize(adView.getContext(), widthDp, 0);
            } else {
                adHandle = AdSizes.fixedSize(widthDp, 50);
            }
        }
        Context context = adView.getContext();
        // The minimum height comes from the chosen size, so the layout reserves the ad's height.
        adView.setMinimumHeight(adHandle.heightInPixels(context));
        // INVISIBLE with alpha 0 hides the banner but, unlike GONE, keeps the reserved minimum
        // height in layout.
        adView.setVisibility(View.INVISIBLE);
        adView.setAlpha(0.0f);
        return adHandle;
    }

    /**
     * Does nothing when adHandle is null, including the null applyAdSize can return. The request
     * carries the ad unit id, the handle and its size list, with every keyword, targeting and
     * exclusion collection passed empty.
     */
    public static void requestBannerAd(AdView adView, String adUnitId, AdHandle adHandle) {
        if (adHandle != null) {
            try {
                List sizes = AdRequestHelper.sizeList(adHandle);
                LinkedHashSet keywords = new LinkedHashSet();
                LinkedHashMap customTargeting = new LinkedHashMap();
                Bundle extras = new Bundle();
                HashSet categoryExclusions = new HashSet();
                HashSet neighboringContentUrls = new HashSet();
                LinkedHashMap adSourceExtras = new LinkedHashMap();
                adView.c(new AdOptions(adUnitId, keywords, null, customTargeting, extras, categoryExclusions, neighboringContentUrls, adSourceExtras, null, adHandle, sizes, null, false), new AdViewCallback(adView, (byte) 5));
            } catch (Exception e) {
                // Failures while starting the request are ignored.
            }
        }
    }

    /**
     * Strips leading zero bytes, keeps one zero byte for an all-zero input, then prefixes 0x00
     * when the first kept byte has its high bit set. Examples: 00 00 80 01 gives 00 80 01, 00 00
     * 7F gives 7F, and 00 00 gives 00. An empty array makes start -1, and the read of value[start]
     * throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] trimLeadingZeros(byte[] value) {
        int signPad = 0;
        int start;
        for (start = 0; start < value.length && value[start] == 0; start++) {
        }
        if (start == value.length) {
            start = value.length - 1;
        }
        // Keep the value positive by prepending a zero when the high bit is set.
        if ((value[start] & 0x80) == 128) {
            signPad = 1;
        }
        byte[] trimmed = new byte[value.length - start + signPad];
        System.arraycopy(value, start, trimmed, signPad, value.length - start);
        return trimmed;
    }

    /**
     * Capabilities the builder rejects with IllegalArgumentException are skipped with a warning
     * instead of failing the build. Transport types have no such guard, so an invalid one
     * propagates out of this method.
     */
    public static NetworkCapabilitiesBuilder buildNetworkRequest(int[] capabilities, int[] transportTypes) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int capability : capabilities) {
            try {
                builder.addCapability(capability);
            } catch (IllegalArgumentException e) {
                Logger logger = Logger.get();
                StringBuilder message = new StringBuilder();
                message.append("Ignoring adding capability '");
                message.append(capability);
                message.append("'");
                // The warning is written only when the logger allows warnings.
                if (logger.minLevel <= Log.WARN) {
                    Log.w(NetworkCapabilitiesBuilder.TAG, message.toString(), e);
                }
            }
        }
        // A new NetworkRequest.Builder starts with default capabilities. Each default not listed
        // in capabilities is removed, so only listed capabilities remain. Only the first three entries of
        // VALUES are visited.
        int[] defaultCapabilities = DefaultCapabilities.VALUES;
        // VALUES must hold at least three entries. Each default is found by a linear scan of
        // capabilities: with capabilities {A}, a default equal to A is kept and any other default
        // is removed.
        for (int k = 0; k < 3; k++) {
            int defaultCapability = defaultCapabilities[k];
            boolean found = false;
            int length = capabilities.length;
            int listedIndex = 0;
            while (true) {
                if (listedIndex >= length) {
                    break;
                } else if (defaultCapability == capabilities[listedIndex]) {
                    found = true;
                    break;
                } else {
                    listedIndex++;
                }
            }
            if (!found) {
                try {
                    builder.removeCapability(defaultCapability);
                } catch (IllegalArgumentException e) {
                    Logger logger = Logger.get();
                    StringBuilder message = new StringBuilder();
                    message.append("Ignoring removing default capability '");
                    message.append(defaultCapability);
                    message.append("'");
                    if (logger.minLevel <= Log.WARN) {
                        Log.w(NetworkCapabilitiesBuilder.TAG, message.toString(), e);
                    }
                }
            }
        }
        for (int transportType : transportTypes) {
            builder.addTransportType(transportType);
        }
        NetworkRequest request = builder.build();
        return new NetworkCapabilitiesBuilder(Objects.requireNonNull(request));
    }

    /**
     * Maps the constant's ordinal to a fixed curve: 0 to EcParams.FIRST, 1 to SECOND and 2 to
     * THIRD. Any later constant throws NoSuchAlgorithmException naming it.
     */
    public static ECParameterSpec getCurveParams(ParameterSpec parameterSpec) throws NoSuchAlgorithmException {
        int ordinal = parameterSpec.ordinal();
        if (ordinal == 0) {
            return EcParams.FIRST;
        }
        if (ordinal == 1) {
            return EcParams.SECOND;
        }
        if (ordinal == 2) {
            return EcParams.THIRD;
        }
        throw new NoSuchAlgorithmException("curve not implemented:" + parameterSpec);
    }

    /**
     * Builds {firstline:{uri,verb}, headers:[{name,value}], body}. headers is left out when empty,
     * and body when null. The body is its toString() bytes in Base64.DEFAULT, which
     * inserts line breaks.
     */
    public static final JSONObject requestToJson(HttpRequest httpRequest) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject firstLine = new JSONObject();
        firstLine.put("uri", httpRequest.url.urlString);
        firstLine.put("verb", httpRequest.method);
        jsonObject.put("firstline", firstLine);
        HeaderList headerList = httpRequest.headers;
        if (headerList.size() > 0) {
            JSONArray headers = new JSONArray();
            // Headers keep the list's iteration order, and repeated names stay separate entries.
            Iterator<Pair<String, String>> iterator = headerList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Pair<String, String> header = iterator.next();
                JSONObject headerJson = new JSONObject();
                headerJson.put("name", header.first);
                headerJson.put("value", header.second);
                headers.put(headerJson);
            }
            jsonObject.put("headers", headers);
        }
        RequestBody requestBody = httpRequest.body;
        if (requestBody != null) {
            byte[] bytes = requestBody.toString().getBytes(Charsets.UTF_8);
            jsonObject.put("body", Base64.encodeToString(bytes, Base64.DEFAULT));
        }
        return jsonObject;
    }

    /**
     * Replaces the event-id macro with analyticsIds.c, then appends analyticsIds.a as gmp_app_id
     * and analyticsIds.b as fbs_aiid. A non-null macroHint selects the literal [gw_fbsaeid] form,
     * and null selects the percent-encoded %5Bgw_fbsaeid%5D form. Example: query
     * a=%5Bgw_fbsaeid%5D with a null hint and event id E becomes
     * a=E&gmp_app_id=…&fbs_aiid=…&fbs_aeid=E.
     */
    public static final URL buildAdUrl(URL url, dramerex.bn0 analyticsIds, dramerex.jr0 macroHint) throws MalformedURLException {
        String eventId = analyticsIds.c;
        String urlString = url.toString();
        Uri.Builder builder = Uri.parse(urlString.replace(macroHint != null ? "[gw_fbsaeid]" : "%5Bgw_fbsaeid%5D", eventId)).buildUpon();
        builder.appendQueryParameter("gmp_app_id", analyticsIds.a);
        builder.appendQueryParameter("fbs_aiid", analyticsIds.b);
        // fbs_aeid is appended only when the URL lacks it, so a URL that already carries one keeps
        // its own value.
        if (builder.build().getQueryParameter("fbs_aeid") == null) {
            builder.appendQueryParameter("fbs_aeid", eventId);
        }
        return new URL(builder.build().toString());
    }

    /**
     * Throws InvalidKeyException unless the key has exactly 32 bytes, then runs KeyBytes.check.
     * Any exception leaves through rethrow without being declared.
     */
    public AdUtils(byte[] key) {
        try {
            if (key.length != 32) {
                throw new InvalidKeyException("The key length in bytes must be 32.");
            }
            KeyBytes.check(key);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Every write…Field method skips null input entirely and writes no header, so that field is
     * absent from the parcel. Otherwise the payload is framed by beginSizedField and
     * endSizedField.
     */
    public static void writeBundleField(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int fieldStart = beginSizedField(parcel, id);
        parcel.writeBundle(bundle);
        endSizedField(parcel, fieldStart);
    }

    public static void writeByteArrayField(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int fieldStart = beginSizedField(parcel, id);
        parcel.writeByteArray(bytes);
        endSizedField(parcel, fieldStart);

    }

    /**
     * Writes the outer count, then each inner array with writeByteArray, in order.
     */
    public static void writeByteArrayArrayField(Parcel parcel, int id, byte[][] arrays) {
        if (arrays == null) {
            return;
        }
        int fieldStart = beginSizedField(parcel, id);
        int length = arrays.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            parcel.writeByteArray(arrays[index]);
        }
        endSizedField(parcel, fieldStart);
    }

    public static void writeBinderField(Parcel parcel, int id, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int fieldStart = beginSizedField(parcel, id);
        parcel.writeStrongBinder(iBinder);
        endSizedField(parcel, fieldStart);
    }

    public static void writeIntArrayField(Parcel parcel, int id, int[] values) {
        if (values == null) {
            return;
        }
        int fieldStart = beginSizedField(parcel, id);
        parcel.writeIntArray(values);
        endSizedField(parcel, fieldStart);
    }

    /**
     * The parcelable writes itself inline with the given flags; its extent is known only from the
     * surrounding field length.
     */
    public static void writeParcelableField(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int fieldStart = beginSizedField(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        endSizedField(parcel, fieldStart);
    }

    public static void writeStringField(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int fieldStart = beginSizedField(parcel, id);
        parcel.writeString(value);
        endSizedField(parcel, fieldStart);
    }

    /**
     * Layout: the count, then for each element either 0 for null or a size int followed by the
     * element's bytes. Example: [x, null] where x writes 8 bytes gives 2, 8, x's 8 bytes, 0.
     */
    public static void writeParcelableArrayField(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int fieldStart = beginSizedField(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Write a placeholder, then overwrite it with the element's size.
                int headerPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int startPosition = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int endPosition = parcel.dataPosition();
                parcel.setDataPosition(headerPosition);
                parcel.writeInt(endPosition - startPosition);
                parcel.setDataPosition(endPosition);
            }
        }
        endSizedField(parcel, fieldStart);
    }

    /**
     * Elements are written with flags 0, unlike the array form, which passes flags.
     */
    public static void writeParcelableListField(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int fieldStart = beginSizedField(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            // Every element must be Parcelable or the cast throws ClassCastException.
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Write a placeholder, then overwrite it with the element's size.
                int headerPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int startPosition = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int endPosition = parcel.dataPosition();
                parcel.setDataPosition(headerPosition);
                parcel.writeInt(endPosition - startPosition);
                parcel.setDataPosition(endPosition);
            }
        }
        endSizedField(parcel, fieldStart);

    }

    // Field id in the low 16 bits, size in the high 16 bits.
    public static void writeTwoShorts(Parcel parcel, int id, int size) {
        // size must fit in 16 bits or its high bits are lost. id must stay at or below 0xFFFF or it
        // overlaps the size.
        parcel.writeInt(id | (size << 16));
    }

    /**
     * Writes id with its high 16 bits all set, then a 0 placeholder for the length, and returns
     * the position just after them. Example: starting at 100, the header sits at 100, the
     * placeholder at 104, and 108 is returned.
     */
    public static int beginSizedField(Parcel parcel, int id) {
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Patches the placeholder 4 bytes before start with the payload byte count, then restores the
     * write position. Continuing the example, a payload ending at 128 writes 20 at 104, and
     * writing resumes at 128.
     */
    public static void endSizedField(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }
}
