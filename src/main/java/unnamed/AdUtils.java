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
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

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

/**
 * Static helpers for themed contexts, banner ads, DER and key checks, network requests and sized
 * Parcel fields. Subclasses supply the Typeface factories.
 */
public abstract class AdUtils {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};
    public static final KeyToken DEFAULT_KEY = new KeyToken((byte) 27);

    /**
     * The base version always throws, so only an implementation for API 29+ may take this path.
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
        do {
            if (updater.compareAndSet(fieldHolder, expected, update)) {
                return true;
            }
        } while (updater.get(fieldHolder) == expected || updater.get(fieldHolder) == expected);
        // Reached only once the field holds a value other than expected, so this call changed
        // nothing.
        return false;
    }

    public AdUtils() {
        new ConcurrentHashMap<>();
    }

    public abstract Typeface createFromResources(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry fontFamilyEntry, Resources resources, int i);

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int i);

    public abstract Typeface createFromResourceFile(Context context, Resources resources, int i, String str);

    /**
     * Same as createThemedContext with no extra style attributes, so only the overlay and theme
     * attributes apply.
     */
    public static Context createThemedContextDefault(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return createThemedContext(context, attributeSet, defStyleAttr, defStyleRes, new int[0]);
    }

    /**
     * Wraps context in a ThemeOverlayContext only when a materialThemeOverlay is found in the
     * attributes or default style. Styles then apply in order: the overlay, each nonzero extra
     * style, then the view's theme attribute. Each applyStyle call is forced, so later styles
     * override earlier ones. With no overlay, the original context is returned and the extra and
     * theme attributes are ignored.
     */
    public static Context createThemedContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int[] extraStyleAttrs) {
        int[] iArr = {0};
        TypedArray a0 = context.obtainStyledAttributes(attributeSet, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int index = 0;
        iArr[0] = a0.getResourceId(0, 0);
        a0.recycle();
        // Skip wrapping when the context already carries this overlay.
        boolean wrapResourceId = iArr[0] != 0 && !(context instanceof ThemeOverlayContext && ((ThemeOverlayContext) context).themeResId == iArr[0]);
        Context themedContext = context;
        if (wrapResourceId) {
            ThemeOverlayContext themedWrapper = new ThemeOverlayContext(context, iArr[0]);
            themedContext = themedWrapper;
            int[] iArr2 = new int[extraStyleAttrs.length];
            if (extraStyleAttrs.length > 0) {
                // Attributes are resolved against the original context, not the wrapper, so the
                // overlay cannot change which styles are picked.
                TypedArray a2 = context.obtainStyledAttributes(attributeSet, extraStyleAttrs, defStyleAttr, defStyleRes);
                while (true) {
                    int[] iArr3 = extraStyleAttrs;
                    int i = index;
                    if (i >= iArr3.length) {
                        break;
                    }
                    iArr2[i] = a2.getResourceId(i, 0);
                    index = i + 1;
                }
                a2.recycle();
            }
            int length = iArr2.length;
            int i2 = 0;
            while (true) {
                int i3 = i2;
                if (i3 >= length) {
                    break;
                }
                int styleResId = iArr2[i3];
                if (styleResId != 0) {
                    themedWrapper.getTheme().applyStyle(styleResId, true);
                }
                i2 = i3 + 1;
            }
            // THEME_ATTRS is read without the default style. android:theme at index 0 wins over
            // the app theme at index 1 when both are set.
            TypedArray a3 = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
            int zIndex = a3.getResourceId(0, 0);
            int aIndex = a3.getResourceId(1, 0);
            a3.recycle();
            int styleResId2 = aIndex;
            if (zIndex != 0) {
                styleResId2 = zIndex;
            }
            if (styleResId2 != 0) {
                themedWrapper.getTheme().applyStyle(styleResId2, true);
            }
        }
        return themedContext;
    }

    /**
     * Empty and single inputs get the shared immutable lists. Larger inputs wrap the passed array
     * itself, so later writes to that array show through the list.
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
     * Checks the strict DER layout of a signature: two INTEGERs, r then s, inside a SEQUENCE (tag
     * 48). The 8-byte minimum fits the smallest form, 30 06 02 01 01 02 01 01, where length 6 is
     * the array length minus 2.
     */
    public static boolean isValidDerSignature(byte[] bArr) {
        if (bArr.length < 8) {
            return false;
        }
        int i = 0;
        if (bArr[0] != 48) {
            return false;
        }
        // A length below 128 is short form. 129 means one more length byte follows, and that byte
        // must be at least 128, otherwise short form was required. 128 and longer forms are
        // rejected.
        int i2 = bArr[1] & 255;
        if (i2 == 129) {
            int i3 = bArr[2] & 255;
            if (i3 < 128) {
                return false;
            }
            i = 2;
            i2 = i3;
        } else if (i2 == 128) {
            return false;
        } else {
            if (i2 > 129) {
                return false;
            }
            i = 1;
        }
        // The declared length must cover exactly the rest of the array, e.g. 70 for a 72-byte
        // array in short form.
        if (i2 != (bArr.length - 1) - i) {
            return false;
        }
        int i4 = i + 2;
        if (bArr[i + 1] != 2) {
            return false;
        }
        int i5 = i + 3;
        int i6 = bArr[i4] & 255;
        // i7 is the index of the length byte of s, and it must lie inside the array.
        int i7 = i5 + i6 + 1;
        if (i7 >= bArr.length) {
            return false;
        }
        if (i6 == 0) {
            return false;
        }
        int i8 = bArr[i5] & 255;
        // r must be positive, since a set high bit in its first byte would make it negative.
        if (i8 >= 128) {
            return false;
        }
        // A leading zero is allowed only when the next byte has its high bit set; otherwise the
        // encoding is not minimal.
        if (i6 > 1 && bArr[i5] == 0 && (bArr[i + 4] & 255) < 128) {
            return false;
        }
        if (bArr[i5 + i6] != 2) {
            return false;
        }
        int i9 = bArr[i7] & 255;
        // s must end exactly at the last byte, so any trailing data is rejected.
        if ((i7 + 1) + i9 != bArr.length) {
            return false;
        }
        if (i9 == 0) {
            return false;
        }
        int i10 = bArr[(i + 5) + i6] & 255;
        if (i10 >= 128) {
            return false;
        }
        // s must pass the same sign and minimal-encoding rules as r.
        return i9 <= 1 || bArr[(i + 5) + i6] != 0 || (bArr[(i + 6) + i6] & 255) >= 128;
    }

    /**
     * Teardown order: stop animation and pending messages, detach from the parent, then clear the
     * view. The holder is read and its field nulled first, so a second call finds null and skips
     * the release.
     */
    public static final void destroyAdView(AdView adView) {
        AdHolder holderToRelease;
        adView.animate().cancel();
        Handler handler = adView.getHandler();
        if (handler != null) {
            // A null token removes every queued callback and message for this handler.
            handler.removeCallbacksAndMessages(null);
        }
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(adView);
        }
        holderToRelease = adView.a;
        adView.a = null;
        adView.removeAllViews();
        adView.a();
        adView.b();
        if (holderToRelease != null) {
            final dramerex.dq2 controller = ((dramerex.ru2) holderToRelease).e;
            CoroutineScope scope = controller.b;
            dramerex.lp2 cleanup = new dramerex.lp2(controller, null, (byte) 0);
            dramerex.sj block = new dramerex.sj(cleanup, null);
            // Cleanup runs asynchronously on the controller's scope and may finish after this
            // method returns.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
        }
    }

    /**
     * The size depends on the ordinal of ADAPTIVE_BANNER. Ordinals beyond 2 end in
     * Assertions.unreachable and return null. The chosen size is applied as the minimum height
     * while the view is hidden.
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
            float f2 = context.getResources().getDisplayMetrics().density;
            WindowManager systemService2 = context.getSystemService(WindowManager.class);
            int i3 = Build.VERSION.SDK_INT;
            int width2;
            if (i3 >= 30) {
                WindowMetrics currentWindowMetrics = systemService2.getCurrentWindowMetrics();
                Insets insets = currentWindowMetrics.getWindowInsets()
                        .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
                int width = currentWindowMetrics.getBounds().width();
                int right = insets.right;
                width2 = width - (insets.left + right);
            } else {
                Display defaultDisplay = systemService2.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                width2 = point.x;
            }
            // Width in dp is pixels over density, truncated: 1080px at density 2.75 gives 392dp.
            // On API 30+, system bar and cutout insets are subtracted first.
            int i4 = (int) (width2 / f2);
            Context heightContext = adView.getContext();
            float f3 = heightContext.getResources().getDisplayMetrics().density;
            WindowManager systemService3 = heightContext.getSystemService(WindowManager.class);
            int height;
            if (i3 >= 30) {
                WindowMetrics currentWindowMetrics = systemService3.getCurrentWindowMetrics();
                Insets insets = currentWindowMetrics.getWindowInsets()
                        .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
                int boundsHeight = currentWindowMetrics.getBounds().height();
                int top = insets.top;
                height = boundsHeight - (insets.bottom + top);
            } else {
                Display defaultDisplay = systemService3.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                height = point.y;
            }
            // Screens at least 700dp tall get an adaptive size, others a fixed 50dp height.
            if ((int) (height / f3) >= 700) {
                AdHandle standard = AdHandle.STANDARD;
                Context context2 = adView.getContext();
                adHandle = AdSizes.adaptiveSize(context2, i4, 0);
            } else {
                AdHandle standard = AdHandle.STANDARD;
                adHandle = AdSizes.fixedSize(i4, 50);
            }
        }
        Context context = adView.getContext();
        adView.setMinimumHeight(adHandle.heightInPixels(context));
        // INVISIBLE (4) with alpha 0 hides the banner but, unlike GONE, keeps the reserved minimum
        // height in layout.
        adView.setVisibility(4);
        adView.setAlpha(0.0f);
        return adHandle;
    }

    /**
     * A null size skips the request entirely.
     */
    public static void requestBannerAd(AdView adView, String str, AdHandle adHandle) {
        if (adHandle != null) {
            try {
                List sizes = AdRequestHelper.sizeList(adHandle);
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Bundle bundle = new Bundle();
                HashSet hashSet = new HashSet();
                HashSet hashSet2 = new HashSet();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                adView.c(new AdOptions(str, linkedHashSet, null, linkedHashMap, bundle, hashSet, hashSet2, linkedHashMap2, null, adHandle, sizes, null, false), new AdViewCallback(adView, (byte) 5));
            } catch (Exception e) {
                // Failures while starting the request are ignored.
            }
        }
    }

    /**
     * Returns the minimal positive big-endian form: leading zeros are dropped, one zero is kept
     * for an all-zero input, and a zero is prepended when the high bit is set. For example,
     * {0,0,5} gives {5}, {0,0x80} stays {0,0x80}, and {0,0,0} gives {0}. The input must be
     * non-empty.
     */
    public static byte[] trimLeadingZeros(byte[] bArr) {
        int signPad = 0;
        int start;
        for (start = 0; start < bArr.length && bArr[start] == 0; start++) {
        }
        if (start == bArr.length) {
            start = bArr.length - 1;
        }
        // Keep the value positive by prepending a zero when the high bit is set.
        if ((bArr[start] & 0x80) == 128) {
            signPad = 1;
        }
        byte[] bArr2 = new byte[bArr.length - start + signPad];
        System.arraycopy(bArr, start, bArr2, signPad, bArr.length - start);
        return bArr2;
    }

    /**
     * Capabilities the platform rejects are logged and skipped rather than failing the whole
     * request. Transport types are added without that guard.
     */
    public static NetworkCapabilitiesBuilder buildNetworkRequest(int[] iArr, int[] iArr2) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int i : iArr) {
            try {
                builder.addCapability(i);
            } catch (IllegalArgumentException e) {
                Logger d = Logger.get();
                String str = NetworkCapabilitiesBuilder.TAG;
                StringBuilder sb = new StringBuilder();
                sb.append("Ignoring adding capability '");
                sb.append(i);
                sb.append("'");
                // Level 5 matches Log.WARN, so the warning is written only when the logger allows
                // warnings.
                if (d.minLevel <= 5) {
                    Log.w(str, sb.toString(), e);
                }
            }
        }
        // A new NetworkRequest.Builder starts with default capabilities. Each default not listed
        // in iArr is removed, so only listed capabilities remain. Only the first three entries of
        // VALUES are visited.
        int[] defaultCapabilities = DefaultCapabilities.VALUES;
        for (int k = 0; k < 3; k++) {
            int i3 = defaultCapabilities[k];
            boolean found = false;
            int length = iArr.length;
            int i4 = 0;
            while (true) {
                if (i4 >= length) {
                    break;
                } else if (i3 == iArr[i4]) {
                    found = true;
                    break;
                } else {
                    i4++;
                }
            }
            if (!found) {
                try {
                    builder.removeCapability(i3);
                } catch (IllegalArgumentException e2) {
                    Logger d2 = Logger.get();
                    String str2 = NetworkCapabilitiesBuilder.TAG;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Ignoring removing default capability '");
                    sb2.append(i3);
                    sb2.append("'");
                    if (d2.minLevel <= 5) {
                        Log.w(str2, sb2.toString(), e2);
                    }
                }
            }
        }
        for (int transportType : iArr2) {
            builder.addTransportType(transportType);
        }
        NetworkRequest request = builder.build();
        return new NetworkCapabilitiesBuilder(Objects.requireNonNull(request));
    }

    /**
     * Only the first three ordinals map to curves. Any later constant throws
     * NoSuchAlgorithmException, so a new constant needs a case here.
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
     * and body when null. The body is its toString() bytes in Base64 flag 0 (DEFAULT), which
     * inserts line breaks.
     */
    public static final JSONObject requestToJson(HttpRequest httpRequest) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("uri", httpRequest.url.urlString);
        jsonObject2.put("verb", httpRequest.method);
        jsonObject.put("firstline", jsonObject2);
        HeaderList headerList = httpRequest.headers;
        if (headerList.size() > 0) {
            JSONArray jsonArray2 = new JSONArray();
            Iterator iterator = headerList.iterator();
            while (true) {
                HeaderIterator headerIterator = (HeaderIterator) iterator;
                if (!headerIterator.hasNext()) {
                    break;
                }
                Pair next = (Pair) headerIterator.next();
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("name", (String) next.first);
                jsonObject3.put("value", (String) next.second);
                jsonArray2.put(jsonObject3);
            }
            jsonObject.put("headers", jsonArray2);
        }
        RequestBody requestBody = httpRequest.body;
        if (requestBody != null) {
            byte[] bytes = requestBody.toString().getBytes(Charsets.UTF_8);
            jsonObject.put("body", Base64.encodeToString(bytes, 0));
        }
        return jsonObject;
    }

    /**
     * Fills the macro in url with eventId, then appends gmp_app_id and fbs_aiid. fbs_aeid is added
     * only if the URL lacks it, so a template that already sets it keeps its own value.
     */
    public static final URL buildAdUrl(URL url, dramerex.bn0 bn0Var, dramerex.jr0 jr0Var) throws MalformedURLException {
        String eventId = bn0Var.c;
        String url2 = url.toString();
        Uri.Builder builder = Uri.parse(url2.replace(jr0Var != null ? "[gw_fbsaeid]" : "%5Bgw_fbsaeid%5D", eventId)).buildUpon();
        builder.appendQueryParameter("gmp_app_id", bn0Var.a);
        builder.appendQueryParameter("fbs_aiid", bn0Var.b);
        if (builder.build().getQueryParameter("fbs_aeid") == null) {
            builder.appendQueryParameter("fbs_aeid", eventId);
        }
        return new URL(builder.build().toString());
    }

    /**
     * The key must be exactly 32 bytes. Checked exceptions such as InvalidKeyException leave
     * through rethrow without being declared.
     */
    public AdUtils(byte[] bArr) {
        try {
            if (bArr.length != 32) {
                throw new InvalidKeyException("The key length in bytes must be 32.");
            }
            KeyBytes.check(bArr);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Each write*Field helper writes nothing for a null value, so the reader sees the field as
     * absent. A present field is framed by beginSizedField and endSizedField.
     */
    public static void writeBundleField(Parcel parcel, int i, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int beginSizedField = beginSizedField(parcel, i);
        parcel.writeBundle(bundle);
        endSizedField(parcel, beginSizedField);
    }

    public static void writeByteArrayField(Parcel parcel, int i, byte[] bArr) {
        if (bArr == null) {
            return;
        }
        int beginSizedField = beginSizedField(parcel, i);
        parcel.writeByteArray(bArr);
        endSizedField(parcel, beginSizedField);

    }

    /**
     * The element count comes first, then each inner array through writeByteArray.
     */
    public static void writeByteArrayArrayField(Parcel parcel, int i, byte[][] bArr) {
        if (bArr == null) {
            return;
        }
        int beginSizedField = beginSizedField(parcel, i);
        int length = bArr.length;
        parcel.writeInt(length);
        for (int i2 = 0; i2 < length; i2++) {
            parcel.writeByteArray(bArr[i2]);
        }
        endSizedField(parcel, beginSizedField);
    }

    public static void writeBinderField(Parcel parcel, int i, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int beginSizedField = beginSizedField(parcel, i);
        parcel.writeStrongBinder(iBinder);
        endSizedField(parcel, beginSizedField);
    }

    public static void writeIntArrayField(Parcel parcel, int i, int[] iArr) {
        if (iArr == null) {
            return;
        }
        int beginSizedField = beginSizedField(parcel, i);
        parcel.writeIntArray(iArr);
        endSizedField(parcel, beginSizedField);
    }

    public static void writeParcelableField(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable == null) {
            return;
        }
        int beginSizedField = beginSizedField(parcel, i);
        parcelable.writeToParcel(parcel, i2);
        endSizedField(parcel, beginSizedField);
    }

    public static void writeStringField(Parcel parcel, int i, String str) {
        if (str == null) {
            return;
        }
        int beginSizedField = beginSizedField(parcel, i);
        parcel.writeString(str);
        endSizedField(parcel, beginSizedField);
    }

    /**
     * Each element is preceded by an int: 0 for null, otherwise the byte count its writeToParcel
     * produced.
     */
    public static void writeParcelableArrayField(Parcel parcel, int i, Parcelable[] parcelableArr, int i2) {
        if (parcelableArr == null) {
            return;
        }
        int beginSizedField = beginSizedField(parcel, i);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = parcelableArr[i3];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Write a placeholder, then overwrite it with the element's size.
                int headerPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int startPosition = parcel.dataPosition();
                parcelable.writeToParcel(parcel, i2);
                int endPosition = parcel.dataPosition();
                parcel.setDataPosition(headerPosition);
                parcel.writeInt(endPosition - startPosition);
                parcel.setDataPosition(endPosition);
            }
        }
        endSizedField(parcel, beginSizedField);
    }

    /**
     * Elements are written with flags 0, unlike the array form, which passes i2.
     */
    public static void writeParcelableListField(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int beginSizedField = beginSizedField(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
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
        endSizedField(parcel, beginSizedField);

    }

    // Field id in the low 16 bits, size in the high 16 bits.
    public static void writeTwoShorts(Parcel parcel, int i, int i2) {
        // i2 must fit in 16 bits or its high bits are lost. i must stay at or below 0xFFFF or it
        // overlaps the size.
        parcel.writeInt(i | (i2 << 16));
    }

    /**
     * The header sets the high 16 bits to 0xFFFF, marking that the real size follows in the next
     * int, which starts as 0. Returns the position just after it, where the payload begins.
     */
    public static int beginSizedField(Parcel parcel, int id) {
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * start must come from beginSizedField, because the size slot sits 4 bytes before it. The
     * payload length goes there and the position returns to the end. For example, a payload from 8
     * to 20 stores 12.
     */
    public static void endSizedField(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }
}
