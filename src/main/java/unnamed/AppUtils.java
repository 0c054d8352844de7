/*
 * Static helpers for an Android media app, plus one instance hook for decoding Media3 metadata.
 * The helpers cover window insets and system bars, focus-driven styling, popup dialogs, downloads,
 * and preference storage. One parser, readEncodedTracks, decodes a block-structured binary payload
 * into lists of TrackSet. Several helpers read or normalise the shared static fields of AppConfig,
 * so their results depend on what other code last stored there. The only instance behaviour is
 * decodeBuffer, which checks the buffer's layout and then hands it to the abstract decodeArray
 * that subclasses implement.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

import android.app.AppOpsManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowCompat;

import com.brademex.madp2.Acts.activity_video_player;
import com.brademex.madp2.R;
import com.google.android.material.internal.ViewUtils;
import com.google.common.base.Preconditions;
import com.google.common.hash.Hashing;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.zip.Inflater;

import kotlin.Result;

/**
 * Abstract only because of decodeArray; every other member is static and can be called without a
 * subclass instance.
 */
public abstract class AppUtils {

    /**
     * Records the view's padding as it is now, so that each insets pass can recompute padding from
     * these original values instead of adding to padding a previous pass already applied.
     */
    public static void applyInsetPadding(View view, final ViewUtils.OnApplyWindowInsetsListener listener) {
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        ViewUtils.RelativePadding snapshot = new ViewUtils.RelativePadding(0, 0, 0, 0);
        snapshot.start = paddingStart;
        snapshot.top = paddingTop;
        snapshot.end = paddingEnd;
        snapshot.bottom = paddingBottom;
        // Each dispatch gets a new RelativePadding built from the snapshot, so a listener that
        // mutates its argument never changes the values that later passes start from.
        OnApplyWindowInsetsListener insetCallback = (v, insets) -> listener.onApplyWindowInsets(v, insets, new ViewUtils.RelativePadding(snapshot));
        ViewCompatInsets.setInsetsListener(view, insetCallback);
        // An attached view can dispatch insets at once; a detached one has its request deferred
        // until attachment, because insets requested before then would not be delivered.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
            return;
        }
        ViewUtils.requestApplyInsetsWhenAttached(view);
    }

    /**
     * Null-safe equality: two nulls are equal, and a null a never calls equals. For example,
     * equalsSafe(null, "x") is false without throwing.
     */
    public static boolean equalsSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Returns null for the whole call if the header is wrong or any mesh block is malformed; a
     * partial list is never returned. On success the list has one TrackSet per mesh block, in
     * stream order, and is empty if there are no mesh blocks.
     */
    public static ArrayList<TrackSet> readEncodedTracks(ByteCursor data) {
        if (data.readUnsignedByte() != 0) return null;

        // After the zero lead byte, seven more bytes are skipped unread before the four-byte
        // format tag.
        data.skipBytes(7);
        int version = data.readInt();
        ByteCursor encodedScratch = data;
        if (version == 0x64666C38) { // "dfl8": deflate-compressed payload
            // Compressed payloads are inflated into a separate cursor, and all later parsing reads
            // that cursor instead of the input. The Inflater is always ended in the finally block,
            // even if inflating throws.
            encodedScratch = new ByteCursor();
            Inflater inflater = new Inflater(true);
            boolean inflated;
            try {
                inflated = CursorInflater.inflate(data, encodedScratch, inflater);
            } finally {
                inflater.end();
            }
            if (!inflated) {
                return null;
            }
        } else if (version != 0x72617720) { // "raw ": uncompressed payload
            return null;
        }

        ArrayList<TrackSet> result = new ArrayList<>();
        int parsedUpTo = encodedScratch.position;
        int limit = encodedScratch.limit;
        int blockEnd;
        // Every block starts with a length that counts from the block's own start, length field
        // included. A block of length 40 starting at 100 ends at 140. A zero, negative or
        // overrunning length stops parsing with null, which also guarantees the loop advances.
        for (; parsedUpTo < limit; parsedUpTo = blockEnd) {
            blockEnd = encodedScratch.readInt() + parsedUpTo;
            if (blockEnd <= parsedUpTo || blockEnd > limit) {
                return null;
            }

            if (encodedScratch.readInt() == 0x6D657368) { // block type: "mesh"
                TrackSet trackSet = null;
                parse:
                {
                    // Samples are raw float bit patterns. Later index reads refer back into this
                    // table, so it must be complete before the bit reader starts.
                    int sampleCount = encodedScratch.readInt();
                    if (sampleCount > 10000) {
                        break parse;
                    }
                    float[] baseCoords = new float[sampleCount];
                    for (int i = 0; i < sampleCount; i++) {
                        baseCoords[i] = Float.intBitsToFloat(encodedScratch.readInt());
                    }

                    int interpCount = encodedScratch.readInt();
                    if (interpCount > 32000) {
                        break parse;
                    }
                    double log2 = Math.log(2.0);
                    // Each zigzag delta uses just enough bits to cover twice the table size. With
                    // 3 samples this is ceil(log2(6)) = 3 bits per delta.
                    int coordBits = (int) Math.ceil(Math.log(sampleCount * 2.0) / log2);
                    byte[] bytes = encodedScratch.data;
                    // The bit reader wraps the cursor's whole backing array and starts at the
                    // cursor's byte position times eight. Bits it consumes do not move the cursor,
                    // which is why the block end is set explicitly afterwards.
                    ParsableBitArray reader = new ParsableBitArray(bytes, bytes.length);
                    reader.setPosition(encodedScratch.position * 8);

                    float[] interpCoords = new float[interpCount * 5];
                    int[] prevIndices = new int[5];
                    int componentOffset = 0;
                    for (int s = 0; s < interpCount; s++) {
                        for (int componentIdx = 0; componentIdx < 5; componentIdx++) {
                            int accPrevIdx = prevIndices[componentIdx];
                            int componentDelta = reader.readBits(coordBits);
                            // zigzag-encoded delta against the previous index of this component
                            int actualIndex = ((componentDelta >> 1) ^ -(componentDelta & 1)) + accPrevIdx;
                            if (actualIndex >= sampleCount || actualIndex < 0) {
                                break parse;
                            }
                            // Each interpolated entry is stored as five consecutive floats,
                            // component 0 through 4.
                            interpCoords[componentOffset++] = baseCoords[actualIndex];
                            prevIndices[componentIdx] = actualIndex;
                        }
                    }

                    // Rounds the bit position up to the next byte boundary before the track table.
                    // For example, bit 13 becomes (20 & ~7) = 16, and bit 16 stays 16.
                    reader.setPosition((reader.getPosition() + 7) & ~7);

                    int currentTrackCount = reader.readBits(32);
                    FloatTrack[] retain = new FloatTrack[currentTrackCount];
                    for (int trackIdx = 0; trackIdx < currentTrackCount; trackIdx++) {
                        int maskId = reader.readBits(8);
                        int trackReserved = reader.readBits(8);
                        int keyframeIndicesSampleCount = reader.readBits(32);
                        if (keyframeIndicesSampleCount > 128000) {
                            break parse;
                        }

                        // Keyframe references index the interpolated entries, so their width comes
                        // from the entry count. With 100 entries this is ceil(log2(200)) = 8 bits.
                        int indexBitSize = (int) Math.ceil(Math.log(interpCount * 2.0) / log2);

                        float[] trackCoords = new float[keyframeIndicesSampleCount * 3];
                        float[] trackSize = new float[keyframeIndicesSampleCount * 2];
                        // The running lookup index restarts at zero for each track and accumulates
                        // zigzag deltas across that track's keyframes only.
                        int currentLookupIndex = 0;
                        for (int i2 = 0; i2 < keyframeIndicesSampleCount; i2++) {
                            int prevLookupIndex = reader.readBits(indexBitSize);
                            currentLookupIndex += (prevLookupIndex >> 1) ^ (-(prevLookupIndex & 1));
                            if (currentLookupIndex < 0 || currentLookupIndex >= interpCount) {
                                break parse;
                            }

                            // The first three components of the referenced entry become the
                            // keyframe's coordinates, and the last two become its size, split into
                            // two parallel arrays.
                            trackCoords[i2 * 3] = interpCoords[currentLookupIndex * 5];
                            trackCoords[(i2 * 3) + 1] = interpCoords[(currentLookupIndex * 5) + 1];
                            trackCoords[(i2 * 3) + 2] = interpCoords[(currentLookupIndex * 5) + 2];
                            trackSize[i2 * 2] = interpCoords[(currentLookupIndex * 5) + 3];
                            trackSize[(i2 * 2) + 1] = interpCoords[(currentLookupIndex * 5) + 4];
                        }
                        retain[trackIdx] = new FloatTrack(maskId, trackCoords, trackSize, trackReserved);
                    }
                    trackSet = new TrackSet(retain);
                }

                // A trackSet still null here means one of the labelled breaks fired, either a
                // count over its cap or an index out of range, and the whole parse fails.
                if (trackSet == null) {
                    return null;
                }
                result.add(trackSet);
            }
            // Jumps to the declared block end whatever was read. This skips non-mesh blocks
            // entirely and discards any trailing bytes in a mesh block.
            encodedScratch.setPosition(blockEnd);
        }
        return result;
    }

    /**
     * The integer codes match the values of the framework's tintMode XML attribute. Any unlisted
     * code, including an unset one, yields the caller's defaultMode.
     */
    public static PorterDuff.Mode toPorterDuffMode(int tintMode, PorterDuff.Mode defaultMode) {
        if (tintMode == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (tintMode == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (tintMode == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (tintMode) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /**
     * Resets the text size and text size type to their unset values, and removes any
     * {@link AbsoluteSizeSpan} / {@link RelativeSizeSpan} spans from the text.
     *
     * @param textParams the parameters object to reset
     */
    public static void resetTextSizeSpans(TextLayoutParams textParams) {
        // These are the unset sentinels; applyUnitScale also treats -Float.MAX_VALUE
        // (-3.4028235E38F) as "no size".
        textParams.textSize = -(Float.MAX_VALUE);
        textParams.textSizeType = Integer.MIN_VALUE;
        CharSequence txt = textParams.text;
        if (txt instanceof Spanned) {
            // Text that is Spanned but not Spannable cannot have spans removed, so it is copied
            // into a SpannableString first. The alignment field is cleared only when such a copy
            // replaces the text.
            if (!(txt instanceof Spannable)) {
                txt = SpannableString.valueOf(txt);
                textParams.text = txt;
                textParams.textAlignment = null;
            }
            Spannable spannable = (Spannable) txt;
            // Takes a snapshot array of every span before removing any, so removal does not
            // disturb the iteration. Spans of other types are kept.
            for (Object span : spannable.getSpans(0, spannable.length(), Object.class)) {
                if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
                    spannable.removeSpan(span);
                }
            }
        }
    }

    /**
     * With a non-null rule, the referenced styles are merged into that same object in reference
     * order, and it is returned. With a null rule and one reference, the map's own StyleRule
     * instance is returned, so later changes to the result affect the map entry. With several
     * references, a fresh StyleRule is built. A null or empty reference array returns rule
     * unchanged.
     */
    public static StyleRule mergeStyleRules(StyleRule rule, String[] styleReferences, Map<String, StyleRule> styles) {
        if (rule == null) {
            if (styleReferences == null) {
                rule = null;
            } else if (styleReferences.length == 1) {
                rule = styles.get(styleReferences[0]);
            } else if (styleReferences.length > 1) {
                StyleRule merged = new StyleRule();
                for (String styleRef : styleReferences) {
                    merged.mergeFrom(styles.get(styleRef));
                }
                rule = merged;
            }
        } else if (styleReferences != null && styleReferences.length == 1) {
            rule.mergeFrom(styles.get(styleReferences[0]));
        } else if (!(styleReferences == null || styleReferences.length <= 1)) {
            for (String styleRef2 : styleReferences) {
                rule.mergeFrom(styles.get(styleRef2));
            }
        }
        return rule;
    }

    /**
     * Converts a size by unit: 0 scales by configScale, 1 scales by appliedScale, and 2 passes the
     * value through. For example, unit 0 with value 2.0 and configScale 3 gives 6.0. The unset
     * sentinel passes through unchanged, and an unknown unit also yields the sentinel.
     */
    public static float applyUnitScale(int unit, float value, int appliedScale, int configScale) {
        if (value == -3.4028235E38F) {
            return -3.4028235E38F;
        }
        if (unit == 0) {
            return value * configScale;
        }
        if (unit == 1) {
            return value * appliedScale;
        }
        if (unit == 2) {
            return value;
        }
        return -3.4028235E38F;
    }

    /**
     * On API 30 and above the flag goes straight to setDecorFitsSystemWindows. Older versions
     * instead set or clear the legacy layout flags on the decor view, leaving all other visibility
     * bits untouched.
     */
    public static void setSystemBarsHidden(Window w, boolean hidden) {
        if (Build.VERSION.SDK_INT >= 35) {
            WindowCompat.setDecorFitsSystemWindows(w, hidden);
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(w, hidden);
        } else {
            View v = w.getDecorView();
            int visibility = v.getSystemUiVisibility();
            // layout-stable, layout-hide-navigation and layout-fullscreen flags
            int mask = 0x700;

            // When hidden is true the three flags are cleared; otherwise they are ORed in.
            int newVisibility = hidden ? visibility & ~mask : visibility | mask;

            v.setSystemUiVisibility(newVisibility);
        }
    }

    /**
     * Platform tooltips exist from API 26. Earlier versions go through the compat helper, which
     * supplies its own tooltip behaviour.
     */
    public static void setTooltipText(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(tooltipText);
            return;
        }
        TooltipCompat.setTooltipText(view, tooltipText);
    }

    /**
     * A Kotlin Result value that is a Failure rethrows its stored exception unchanged, even a
     * checked one, via sneakyThrow; any other value returns normally.
     */
    public static final void rethrowIfError(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String getAppPlusPath(String str) {
        return "/app-plus".concat("/");
    }

    /**
     * The preference file is chosen by the parity of itemId and by whether the category is exactly
     * "movie". For example, item "12" in "movie" reads movie_zoj, and item "7" in "serie" reads
     * serie_fard. A non-numeric itemId throws NumberFormatException from parseInt.
     */
    public static boolean hasSeenItem(Context context, String mainCategory, String itemId, String userName) {
        String seenPrefsFile;
        if (Integer.parseInt(itemId) % 2 == 0) {
            if (mainCategory.equals("movie")) {
                seenPrefsFile = "movie_zoj";
            } else {
                seenPrefsFile = "serie_zoj";
            }
        } else {
            if (mainCategory.equals("movie")) {
                seenPrefsFile = "movie_fard";
            } else {
                seenPrefsFile = "serie_fard";
            }
        }
        SharedPreferences prefs = context.getSharedPreferences(seenPrefsFile, 0);
        if (prefs.contains(itemId)) {
            String split = prefs.getString(itemId, null);
            // The stored value is a comma-separated list of user names, and only an exact,
            // case-sensitive match counts as seen.
            String[] splitArray = split.split(",");
            for (String spi : splitArray) {
                if (spi.equals(userName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void startDownload(Context context, String Url) {
        String FileName2;
        Toast.makeText(context, context.getResources().getString(R.string.p7), Toast.LENGTH_LONG).show();
        String[] text = Url.split("/");
        String FileName = text[text.length - 1];
        if (FileName != null) {
            FileName2 = FileName.split("\\?")[0];
        } else {
            FileName2 = "";
        }
        if (FileName2 == null) {
            FileName2 = "";
        }
        // Names under ten characters, such as the eight-character "clip.mp4", are replaced by a
        // name built from the "file_" prefix and a random number from 0 to 100.
        if (FileName2.length() < 10) {
            FileName2 = StringUtils.numberWithPrefix(new Random().nextInt(100 + 1), "file_");
        }
        Uri uri = Uri.parse(Url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(FileName2);
        request.setDescription("");
        request.allowScanningByMediaScanner();
        // Visibility 1 keeps the download notification shown while running and after completion.
        // The file goes to the public Downloads directory under the chosen name.
        request.setNotificationVisibility(1);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, FileName2);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * Any failure is printed and swallowed, so the caller gets no signal. This includes the case
     * where no installed app handles the URI.
     */
    public static void openUri(Context context, String linkUri) {
        try {
            Uri url = Uri.parse(linkUri);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(url);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String buildPhpUrl(String arg2) {
        (".ph" + arg2).concat(".php?key=");
        return (".php?key=" + arg2).concat("&action=");
    }

    /**
     * An empty key is ignored. apply() writes asynchronously, so a read straight after sees the
     * in-memory value while the disk write may still be pending.
     */
    public static void savePreference(SharedPreferences prefs, String key, String value) {
        if (key.length() > 0) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Captures the background the view has now. Because a view holds one focus listener, every
     * setter below replaces any focus listener installed before it.
     */
    public static void setFocusHighlight(Context context, View view) {
        final Drawable DrawableDefault = view.getBackground();
        view.setOnFocusChangeListener(new FocusBackgroundListener(view, context, DrawableDefault, 2));
    }

    public static void setFocusTint(Context context, View view, final int TintFocus) {
        view.setOnFocusChangeListener(new FocusTintListener(view, context, TintFocus, 0));
    }

    public static void setFocusTintText(Context context, View view, TextView TxtTitle, final int TintFocus) {
        // The listener is attached to view but is given TxtTitle, so focus on the container drives
        // the tint of the separate text view.
        view.setOnFocusChangeListener(new FocusTintListener(TxtTitle, context, TintFocus, 1));
    }

    public static void setFocusBackground(Context context, View view, final Drawable Background) {
        view.setOnFocusChangeListener(new FocusBackgroundListener(view, context, Background, 0));
    }

    public static void setPlayerFocusTint(activity_video_player a, View view, final int TintFocus) {
        view.setOnFocusChangeListener(new FocusTintListener(view, a, TintFocus, 2));
    }

    /**
     * Replaces a null AppConfig.textSize with "" in the shared config, then persists it only when
     * it is longer than ten characters. Shorter values stay in memory only.
     */
    public static void saveTextSize(SharedPreferences prefs) {
        if (AppConfig.textSize == null) {
            AppConfig.textSize = "";
        }
        if (AppConfig.textSize.length() > 10) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("TextSize", AppConfig.textSize);
            edit.apply();
        }
    }

    /**
     * Parses both config strings as integers and hashes the decimal text of their sum plus 101
     * with MD5, storing the lowercase hex result. For example, keyBase "5" and keyOffset "7" hash
     * the string "113". Non-numeric config values throw NumberFormatException.
     */
    public static void updateKeyHash() {
        int version = Integer.parseInt(AppConfig.keyBase);
        int m0 = Integer.parseInt(AppConfig.keyOffset);
        int m = 101 + version + m0;
        Integer.parseInt(AppConfig.keyBase);
        Integer.parseInt(AppConfig.keyOffset);
        AppConfig.keyHash = Hashing.md5().hashString("" + m, StandardCharsets.UTF_8).toString();
        Integer.parseInt(AppConfig.keyOffset);
    }

    public static String rebuildStreamUrl(String url) {
        try {
            if (AppConfig.streamHost == null) {
                AppConfig.streamHost = "";
            }
            if (url.length() > 10 && !AppConfig.streamHost.equals("")) {
                String[] splitUrl = url.split("/");
                String cutUrl = "";
                for (int i = 3; i < splitUrl.length; i++) {
                    cutUrl = cutUrl + "/" + splitUrl[i];
                }
                String host = AppConfig.streamHost;
                String protocol = AppConfig.streamProtocol;
                String authPart = AppConfig.streamAuth;
                String roomPart = AppConfig.streamRoom;
                String typePart = AppConfig.streamType;
                url = host + protocol + authPart + roomPart + typePart + cutUrl.substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Both values are written in one apply() batch, so the two keys always change together.
     */
    public static void saveCredentials(SharedPreferences prefs, String username, String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("username", username);
        editor.putString("t", password);
        editor.apply();
    }

    /**
     * Adds opening and closing body tags only when the input lacks them, using a case-insensitive
     * check. The closing check omits ">" so that "</BODY >" also counts. The font URL is resolved
     * against the android_asset base URL used by showWebMessagePopup.
     */
    public static String buildHtmlPage(String str) {
        String str4;
        if (str.toLowerCase().contains("<body>")) {
            str4 = "";
        } else {
            str4 = "<body>";
        }
        String str2 = "";
        if (str.toLowerCase().contains("</body")) {
            str2 = "";
        } else {
            str2 = "</body>";
        }
        // A themeMode of "1" selects the dark palette, with a #3C3C3C background and white text.
        // Any other value gets a white background and black text; a null themeMode would throw
        // here.
        if (AppConfig.themeMode.equals("1")) {
            return "<style type=\"text/css\">@font-face {font-family: CustomFont;src: url(\"file:///android_asset/sans.ttf\")}body {font-family: CustomFont;font-size: medium;text-align: justify;}*{direction: rtl;text-align: justify;background-color:#3C3C3C;color:#fff;}</style>"
                    + str4 + str + str2;
        }
        return "<style type=\"text/css\">@font-face {font-family: CustomFont;src: url(\"file:///android_asset/sans.ttf\")}body {font-family: CustomFont;font-size: medium;text-align: justify;}*{direction: rtl;text-align: justify;background-color:#fff;color:#000;}</style>"
                + str4 + str + str2;
    }

    /**
     * The second text view in the shared message layout is hidden, so only the message and the OK
     * button show. OK dismisses the popup through DismissClickListener.
     */
    public static void showMessagePopup(final Context context, View view, final String str) {
        View layoutView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_show_msg, null);
        final PopupWindow popupWindow = PopupUtils.createPopupWindow(layoutView, -1, -1, true);
        Button BtnOk__PopupShowMsg = (Button) layoutView.findViewById(R.id.PopupShowMsg_BtnOk);
        TextView TxtTitle__PopupShowMsg = (TextView) layoutView.findViewById(R.id.PopupShowMsg_TxtTitle);
        TextView TxtButton__PopupShowMsg = (TextView) layoutView.findViewById(R.id.PopupShowMsg_Txt2);
        setFocusTint(context, (View) BtnOk__PopupShowMsg, context.getResources().getColor(R.color.TxtLogin));
        TxtTitle__PopupShowMsg.setText(str);
        TxtButton__PopupShowMsg.setVisibility(View.GONE);
        BtnOk__PopupShowMsg.setOnClickListener(new DismissClickListener(popupWindow, 13));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Null becomes "". Messages of five characters or fewer are dropped silently with no popup,
     * which is the only difference from showMessagePopup.
     */
    public static void showNonEmptyMessage(final Context context, View view, String str2) {
        if (str2 == null) {
            str2 = "";
        }
        if (str2.length() > 5) {

            View layoutView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_show_msg, null);
            PopupWindow popupWindow = PopupUtils.createPopupWindow(layoutView, -1, -1, true);
            Button BtnOk__PopupShowMsg = (Button) layoutView.findViewById(R.id.PopupShowMsg_BtnOk);
            TextView TxtTitle__PopupShowMsg = (TextView) layoutView.findViewById(R.id.PopupShowMsg_TxtTitle);
            TextView TxtButton__PopupShowMsg = (TextView) layoutView.findViewById(R.id.PopupShowMsg_Txt2);
            setFocusTint(context, (View) BtnOk__PopupShowMsg, context.getResources().getColor(R.color.TxtLogin));
            TxtTitle__PopupShowMsg.setText(str2);
            TxtButton__PopupShowMsg.setVisibility(View.GONE);
            BtnOk__PopupShowMsg.setOnClickListener(new DismissClickListener(popupWindow, 14));

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    public static void showWebMessagePopup(final Context context, View view, String str) {

        View layoutView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_show_msgweb, null);
        PopupWindow popupWindow = PopupUtils.createPopupWindow(layoutView, -1, -1, true);
        Button BtnOk__PopupShowMsgVW = (Button) layoutView.findViewById(R.id.PopupShowMsgVW_BtnOk);
        WebView WV__PopupShowMsgVW = (WebView) layoutView.findViewById(R.id.PopupShowMsgVW_WV);
        setFocusTint(context, (View) BtnOk__PopupShowMsgVW, context.getResources().getColor(R.color.TxtLogin));
        // The page is loaded with the asset base URL so the relative font in buildHtmlPage
        // resolves. about:blank is the history URL.
        WV__PopupShowMsgVW.loadDataWithBaseURL("file:///android_asset/", buildHtmlPage(str), "text/html; charset=UTF-8", null, "about:blank");
        BtnOk__PopupShowMsgVW.setOnClickListener(new DismissClickListener(popupWindow, 16));

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * The total-pages label is chosen by searchMode: "serie", "movie", or anything else. A null
     * maxPage is shown as empty text.
     */
    public static void showPageFilterPopup(final Context context, View view, final String searchMode, String searchText, final String filter, String maxPage) {
        String TextAllPage;

        final PopupWindow popupWindow;
        View layoutView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_show_filter_page, null);
        popupWindow = PopupUtils.createPopupWindow(layoutView, -1, -1, true);
        final Button BtnOk__PopupShowFilterPage = (Button) layoutView.findViewById(R.id.BtnOk_PopupShowFilterPage);
        final Button BtnNo__PopupShowFilterPage = (Button) layoutView.findViewById(R.id.BtnNo_PopupShowFilterPage);
        EditText EditTxtPage__PopupShowFilterPage = (EditText) layoutView.findViewById(R.id.EditTxtPage_PopupShowFilterPage);
        TextView TxtTotlaPage__PopupShowFilterPage = (TextView) layoutView.findViewById(R.id.TxtTotlaPage_PopupShowFilterPage);
        setFocusTint(context, (View) BtnOk__PopupShowFilterPage, context.getResources().getColor(R.color.TxtLogin));
        setFocusTint(context, (View) BtnNo__PopupShowFilterPage, context.getResources().getColor(R.color.BgRadius));
        EditTxtPage__PopupShowFilterPage.setFocusable(true);
        // The page field takes focus first so the user can type a page number immediately.
        EditTxtPage__PopupShowFilterPage.requestFocus();
        EditTxtPage__PopupShowFilterPage.setOnFocusChangeListener(new FocusFrameListener(5));
        BtnOk__PopupShowFilterPage.setOnFocusChangeListener(new ButtonFocusColorListener(BtnOk__PopupShowFilterPage, context, 1));
        BtnNo__PopupShowFilterPage.setOnFocusChangeListener(new ButtonFocusColorListener(BtnNo__PopupShowFilterPage, context, 2));

        if (maxPage == null) {
            maxPage = "";
        }
        if (searchMode.equals("serie")) {
            TextAllPage = "\u06a9\u0644 \u0635\u0641\u062d\u0627\u062a \u0633\u0631\u06cc\u0627\u0644 \u0647\u0627 : "
                    + maxPage + " \u0635\u0641\u062d\u0647";
        } else if (searchMode.equals("movie")) {
            TextAllPage = "\u06a9\u0644 \u0635\u0641\u062d\u0627\u062a \u0633\u06cc\u0646\u0645\u0627\u06cc\u06cc \u0647\u0627 : "
                    + maxPage + " \u0635\u0641\u062d\u0647";
        } else {
            TextAllPage = "\u06a9\u0644 \u0635\u0641\u062d\u0627\u062a \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644 \u0647\u0627 : "
                    + maxPage + " \u0635\u0641\u062d\u0647";
        }
        TxtTotlaPage__PopupShowFilterPage.setText(TextAllPage);

        // The OK listener gets the field itself, not its current text, so it reads whatever page
        // number is present at click time.
        BtnOk__PopupShowFilterPage.setOnClickListener(new FilterSearchClickListener(EditTxtPage__PopupShowFilterPage, searchMode, searchText, context, filter, popupWindow));

        BtnNo__PopupShowFilterPage.setOnClickListener(new DismissClickListener(popupWindow, 17));

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public static void showBuyAccountPopup(final Context context, View view, final String kind) {

        View layoutView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_buy_account, null);
        PopupWindow popupWindow = PopupUtils.createPopupWindow(layoutView, -1, -1, true);
        Button BtnOk__PopupBuyAcc = (Button) layoutView.findViewById(R.id.PopupBuyAcc_BtnOk);
        Button BtnNo__PopupBuyAcc = (Button) layoutView.findViewById(R.id.PopupBuyAcc_BtnNo);
        TextView TxtMsg__PopupBuyAcc = (TextView) layoutView.findViewById(R.id.PopupBuyAcc_TxtMsg);
        setFocusTint(context, (View) BtnOk__PopupBuyAcc, context.getResources().getColor(R.color.TxtLogin));
        setFocusTint(context, (View) BtnNo__PopupBuyAcc, context.getResources().getColor(R.color.BgRadius));
        BtnOk__PopupBuyAcc.requestFocus();
        BtnOk__PopupBuyAcc.setOnFocusChangeListener(new ButtonFocusColorListener(BtnOk__PopupBuyAcc, context, 3));
        BtnNo__PopupBuyAcc.setOnFocusChangeListener(new ButtonFocusColorListener(BtnNo__PopupBuyAcc, context, 0));

        // Each recognised kind sets its own sign-in prompt. An unrecognised kind leaves the
        // message view with the layout's text.
        if (kind.equals("tiket")) {
            TxtMsg__PopupBuyAcc.setText("\u062c\u0647\u062a \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f");
        } else if (kind.equals("voite_acc")) {
            TxtMsg__PopupBuyAcc.setText("\u062c\u0647\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0645\u062a\u06cc\u0627\u0632 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f");
        } else if (kind.equals("playlist")) {
            TxtMsg__PopupBuyAcc.setText("\u062c\u0647\u062a \u0645\u0634\u0627\u0647\u062f\u0647 \u067e\u0644\u06cc \u0644\u06cc\u0633\u062a \u0647\u0627\u06cc \u062e\u0648\u062f \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f");
        } else if (kind.equals("ChangeTitleLang")) {
            TxtMsg__PopupBuyAcc.setText("\u062c\u0647\u062a \u062a\u063a\u06cc\u06cc\u0631 \u0632\u0628\u0627\u0646 \u0639\u0646\u0627\u0648\u06cc\u0646 \u0641\u06cc\u0644\u0645 \u0647\u0627 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f");
        } else if (kind.equals("mycomment")) {
            TxtMsg__PopupBuyAcc.setText("\u062c\u0647\u062a \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0638\u0631\u0627\u062a \u0627\u0631\u0633\u0627\u0644\u06cc \u062e\u0648\u062f \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f");
        } else if (kind.equals("DisableGenreCountry")) {
            TxtMsg__PopupBuyAcc.setText("\u062c\u0647\u062a \u0641\u0639\u0627\u0644 / \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0698\u0627\u0646\u0631 \u06cc\u0627 \u06a9\u0634\u0648\u0631 \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f");
        } else if (kind.equals("UseVLC")) {
            TxtMsg__PopupBuyAcc.setText("\u062c\u0647\u062a \u067e\u062e\u0634 \u0628\u0627 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 VLC \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f");
        } else if (kind.equals("UseMX")) {
            TxtMsg__PopupBuyAcc.setText("\u062c\u0647\u062a \u067e\u062e\u0634 \u0628\u0627 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 MX \u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f");
        }
        BtnOk__PopupBuyAcc.setText("\u0648\u0631\u0648\u062f");
        // The OK label is overwritten for every kind. Its click goes to PopupClickListener2 with
        // the popup, while the second button only dismisses.
        BtnOk__PopupBuyAcc.setOnClickListener(new PopupClickListener2(context, popupWindow, 0));
        BtnNo__PopupBuyAcc.setOnClickListener(new DismissClickListener(popupWindow, 12));

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public static void showWebViewPopup(final Context context, View view, String url, final HashMap<String, String> headersMap) {
        View layoutView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_webview, null);
        PopupWindow popupWindow = PopupUtils.createPopupWindow(layoutView, -1, -1, true);
        TextView BtnOk__PopupShowMsgVW = (TextView) layoutView.findViewById(R.id.PopupShowMsgVW_BtnOk);
        WebView WV__PopupShowMsgVW1 = (WebView) layoutView.findViewById(R.id.PopupShowMsgVW_WV);
        WV__PopupShowMsgVW1.getSettings().setJavaScriptEnabled(true);
        // headersMap must be non-null. Headers are sent only when the map has entries. JavaScript
        // is enabled before the load so the first page can run scripts.
        if (!headersMap.isEmpty()) {
            WV__PopupShowMsgVW1.loadUrl(url, headersMap);
        } else {
            WV__PopupShowMsgVW1.loadUrl(url);
        }
        WV__PopupShowMsgVW1.setWebViewClient(new UrlLoadingWebViewClient());
        BtnOk__PopupShowMsgVW.setOnClickListener(new DismissClickListener(popupWindow, 15));

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Returns false at once when the AppConfig check flag is off. Interfaces that are down
     * contribute an empty name and so never match.
     */
    public static boolean isVpnActive() {
        if (!AppConfig.vpnCheckEnabled) {
            return false;
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String ni = "";
                if (networkInterface.isUp()) {
                    ni = networkInterface.getName();
                }
                // Matching is by substring of the interface name, so names such as tun0 or ppp0
                // count. Any SocketException during enumeration is reported as no VPN.
                if (ni.contains("tun") || ni.contains("ppp") || ni.contains("pptp")) {
                    return true;
                }
            }
            return false;
        } catch (SocketException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns 0 when granted, -1 when the permission itself is denied or the package cannot be
     * resolved, and -2 when the permission is held but its app op is not allowed. A permission
     * with no app op counts as granted once the permission check passes.
     */
    public static int checkAppOpPermission(Context context, String perm) {
        int MYPID = android.os.Process.myPid();
        int MYUID = android.os.Process.myUid();
        String AccountName = context.getPackageName();
        if (context.checkPermission(perm, MYPID, MYUID) == -1) {
            return -1;
        }
        String op = AppOpsManager.permissionToOp(perm);
        if (op == null) {
            return 0;
        }
        if (AccountName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(MYUID);
            if (packages == null || packages.length <= 0) {
                return -1;
            }
            AccountName = packages[0];
        }
        int currentUid = android.os.Process.myUid();
        String PackageName = context.getPackageName();
        int mode;
        if (currentUid == MYUID && Objects.equals(PackageName, AccountName)) {
            // On API 29 and above, the op is checked for the calling uid and package. If that is
            // allowed, it is checked again for this process's uid and op package name, and the
            // second result decides. Outside a binder call, getCallingUid returns this process's
            // own uid.
            if (Build.VERSION.SDK_INT >= 29) {
                int mode3 = 1;
                int mode4 = 1;
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(AppOpsManager.class);
                int callingUid = Binder.getCallingUid();
                if (appOps != null) {
                    mode4 = appOps.checkOpNoThrow(op, callingUid, AccountName);
                }
                if (mode4 == 0) {
                    String packageToCheck = context.getOpPackageName();
                    if (appOps != null) {
                        mode3 = appOps.checkOpNoThrow(op, MYUID, packageToCheck);
                    }
                    mode4 = mode3;
                }
                mode = mode4;
            } else {
                AppOpsManager appOps2 = (AppOpsManager) context.getSystemService(AppOpsManager.class);
                mode = appOps2.noteProxyOpNoThrow(op, AccountName);
            }
        } else {
            AppOpsManager appOps3 = (AppOpsManager) context.getSystemService(AppOpsManager.class);
            mode = appOps3.noteProxyOpNoThrow(op, AccountName);
        }
        // Mode 0 is the app-ops allowed mode; every other mode (ignored, errored, default) maps to
        // -2.
        if (mode == 0) {
            return 0;
        }
        return -2;
    }

    /**
     * value >> 8 == 0 accepts exactly 0 to 255, so -1 and 256 both throw IllegalArgumentException.
     * An accepted value of 200 is returned as the signed byte -56.
     */
    public static byte toByteChecked(long value) {
        Preconditions.checkArgument(value >> 8 == 0, "out of range: %s", value);
        return (byte) ((int) value);
    }

    /**
     * data.getClass() throws NullPointerException on a missing buffer. The checks ensure the
     * buffer starts at 0 and is backed by an array at offset 0, so decodeArray implementations can
     * read data.array() from index 0 directly.
     */
    public Metadata decodeBuffer(MetadataInputBuffer buffer) {
        ByteBuffer data = buffer.data;
        data.getClass();
        Preconditions.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return decodeArray(buffer, data);
    }

    /**
     * Implemented by subclasses. It receives the original input buffer together with its checked
     * ByteBuffer.
     */
    public abstract Metadata decodeArray(MetadataInputBuffer bufferRequest, ByteBuffer byteBuffer);

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so a checked throwable leaves without a throws
        // clause. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)"; the method never returns.
        throw (T) thrown;
    }
}
