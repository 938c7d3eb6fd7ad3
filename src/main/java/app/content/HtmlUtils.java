/*
 * Turns an HTML fragment into a self-contained page: relative href and src values become absolute,
 * and the body is wrapped in a head with the configured web font, the theme text color and CSS for
 * responsive media. Image and iframe sizes are also normalized. buildHtmlPage drives the chain:
 * absolutizeUrls twice, then fixImages, then enlargeHeadings when asked. Each step parses its
 * input with Jsoup and returns serialized HTML, so the steps pass plain strings to each other.
 */
package app.content;

import nl.ixlevik.ixlevik.R;
import android.content.Context;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.github.furstenheim.CopyDown;

import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

import app.network.api.ApiConfig;
import app.filtercache.AppCache;
import app.logging.ErrorLogger;
import util.IntArrays;

public abstract class HtmlUtils {
    /**
     * Collects the body elements that carry any listed attribute and rewrites each listed
     * attribute on them. Absolute URIs are written back as parsed, protocol-relative ones take the
     * base scheme and root-relative ones take the base scheme and authority. Other relative values
     * are joined after the base, and values that UrlUtils.parseUri returns null for become empty.
     */
    public static String absolutizeUrls(String html, String baseUri, String[] attributes) {
        String string = baseUri;
        if (!string.endsWith("/")) {
            string = string.concat("/");
        }
        Document doc = Jsoup.parse(html);
        Elements results = new Elements();
        for (String str : attributes) {
            Element body = doc.body();
            Validate.notEmpty(str);
            results.addAll(Collector.collect(new Evaluator.Attribute(str.trim()), body));
        }
        // An element matched by several attributes is collected once per match and rewritten each
        // time, and every listed attribute is set on it, even one it did not carry.
        Iterator iterator = results.iterator();
        while (iterator.hasNext()) {
            Node node = (Element) iterator.next();
            for (String str2 : attributes) {
                Uri uri = UrlUtils.parseUri(node.attr(str2));
                if (uri != null) {
                    if (!uri.isAbsolute()) {
                        String rel = uri.toString();
                        Uri base = Uri.parse(string);
                        if (rel.startsWith("//")) {
                            node.attr(str2, base.getScheme() + ":" + rel);
                        } else if (rel.startsWith("/")) {
                            node.attr(str2, base.getScheme() + "://" + base.getEncodedAuthority() + rel);
                        } else {
                            node.attr(str2, IntArrays.builderOf(string).append(uri.toString().replaceFirst(Pattern.quote(uri.getScheme() + "://"), "")).toString());
                        }
                    } else {
                        node.attr(str2, uri.toString());
                    }
                } else {
                    node.attr(str2, "");
                }
            }
        }
        return doc.outerHtml();
    }

    /**
     * Returns "" for null html. Startup settings from AppCache are dereferenced without null
     * checks, so the layout and general sections must be present.
     */
    public static String buildHtmlPage(Context context, String html, boolean enlarge) {
        String str = "";
        if (html == null) {
            return "";
        }
        // Whitespace runs in the font name become '+' for the Google Fonts query, so Open Sans
        // yields family=Open+Sans; with no font, neither the link nor a font-family rule is
        // emitted.
        String str2 = AppCache.getStartupSettings().getLayout().getFont() == null ? "" : ErrorLogger.join("<link rel=\"stylesheet\" href=\"https://fonts.googleapis.com/css?family=", AppCache.getStartupSettings().getLayout().getFont().replaceAll("\\s+", "+"), "\">");
        if (AppCache.getStartupSettings().getLayout().getFont() != null) {
            str = ErrorLogger.join("font-family: '", AppCache.getStartupSettings().getLayout().getFont(), "', sans-serif;");
        }
        // Masks off alpha and pads to six hex digits.
        String textColor = String.format("#%06x", context.getColor(R.color.text_primary) & 16777215);
        // href values resolve against the website URL; src values resolve later against
        // ApiConfig.baseUrls[0], which is read after ApiConfig.restoreShopSelection() has run.
        String linked = absolutizeUrls(html, AppCache.getStartupSettings().getGeneral().getWebsiteUrl(), new String[]{"href"});
        ApiConfig.restoreShopSelection();
        StringBuilder sb = new StringBuilder("<html><head>");
        sb.append(str2);
        sb.append("<style type=\"text/css\">body {");
        sb.append(str);
        sb.append("color: ");
        sb.append(textColor);
        // A bottom padding of 56.25% is 9/16 of the width, giving the 16:9 box that the
        // video-container wrappers from fixImages fill.
        sb.append("; background-color: #00;}img,iframe,video {display: inline;height: auto;max-width: 100%;}.video-container {position: relative;padding-bottom: 56.25%;padding-top: 35px;height: 0;overflow: hidden;}.video-container iframe {position: absolute;top:0;left: 0;width: 100%;height: 100%;}</style></head><body style=\"margin: 0; padding: 0\">");
        sb.append(absolutizeUrls(linked, ApiConfig.baseUrls[0], new String[]{"src"}));
        sb.append("</body></html>");
        String html1 = fixImages(context, sb.toString());
        return enlarge ? enlargeHeadings(html1) : html1;
    }

    /** The HTML as Markdown. */
    public static String toMarkdown(String html) {
        return new CopyDown().convert(html);
    }

    /**
     * The color loses its alpha byte, so 0xFFFF0000 gives <font color=#ff0000><b>text</b></font>;
     * text is inserted as given, so any markup inside it stays markup.
     */
    public static String coloredText(int color, String text) {
        String textColor = String.format("#%06x", color & 16777215);
        return "<font color=" + textColor + "><b>" + text + "</b></font>";
    }

    /**
     * Unwraps font, big and small tags while keeping their content, so their sizes and colors are
     * lost. Each h1 to h6 then becomes a bold paragraph: <h2>Hi</h2> is wrapped into
     * <p><b><h2>Hi</h2></b></p>, and unwrapping the h2 leaves <p><b>Hi</b></p>.
     */
    public static String enlargeHeadings(String html) {
        Document doc = Jsoup.parse(html);
        Elements fonts = doc.body().getElementsByTag("font");
        fonts.unwrap();
        Elements bigs = doc.body().getElementsByTag("big");
        bigs.unwrap();
        Elements smalls = doc.body().getElementsByTag("small");
        smalls.unwrap();
        for (int i = 1; i <= 6; i++) {
            Elements headings = doc.body().getElementsByTag("h" + i);
            Validate.notEmpty("<p><b></b></p>");
            Iterator it = headings.iterator();
            while (it.hasNext()) {
                ((Element) it.next()).wrap("<p><b></b></p>");
            }
            doc.body().getElementsByTag("h" + i).unwrap();
        }
        return doc.outerHtml();
    }

    /**
     * Each img takes its size from inline style px values, or from its width and height attributes
     * when either style value is missing or zero. The style, width and height attributes are then
     * replaced by explicit sizes. Each iframe gets a checked src, full width and a video-container
     * wrapper.
     */
    public static String fixImages(Context context, String html) {
        Document doc = Jsoup.parse(html);
        Elements elements = doc.body().getElementsByTag("img");
        if (elements != null && !elements.isEmpty()) {
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                Element el = (Element) it.next();
                // Whitespace is stripped and case lowered so that Width: 300px; matches the width
                // pattern; a final declaration without its semicolon does not match.
                String style = el.attributes().get("style").replaceAll("\\s+", "").toLowerCase();
                float[] size = {0.0f, 0.0f};
                if (!style.isEmpty()) {
                    Pattern pWidth = Pattern.compile("width:(.+?)px;");
                    Pattern pHeight = Pattern.compile("height:(.+?)px;");
                    Matcher mWidth = pWidth.matcher(style);
                    Matcher mHeight = pHeight.matcher(style);
                    // A failed parse is reported to Crashlytics and leaves that dimension at 0;
                    // for example, width:50%;height:20px; gives the width group 50%;height:20,
                    // which cannot be parsed.
                    try {
                        if (mWidth.find()) {
                            size[0] = Float.parseFloat(mWidth.group(1).trim());
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                    try {
                        if (mHeight.find()) {
                            size[1] = Float.parseFloat(mHeight.group(1).trim());
                        }
                    } catch (Exception e2) {
                        FirebaseCrashlytics.getInstance().recordException(e2);
                        e2.printStackTrace();
                    }
                }
                // Both dimensions are reread from the attributes and every style value is
                // discarded, so style width:300px; with height="200" ends as 0 by 200 because
                // there is no width attribute. Values with units such as 300px fail to parse and
                // count as 0.
                if (size[0] == 0.0f || size[1] == 0.0f) {
                    String widthAttr = el.attributes().get("width");
                    String heightStr = el.attributes().get("height");
                    String widthStr = widthAttr.replaceAll("\\s+", "").toLowerCase();
                    String heightStr2 = heightStr.replaceAll("\\s+", "").toLowerCase();
                    size = new float[]{0.0f, 0.0f};
                    if (!widthStr.isEmpty()) {
                        try {
                            size[0] = Float.parseFloat(widthStr);
                        } catch (Exception e3) {
                            FirebaseCrashlytics.getInstance().recordException(e3);
                            e3.printStackTrace();
                        }
                    }
                    if (!heightStr2.isEmpty()) {
                        try {
                            size[1] = Float.parseFloat(heightStr2);
                        } catch (Exception e4) {
                            FirebaseCrashlytics.getInstance().recordException(e4);
                            e4.printStackTrace();
                        }
                    }
                }
                Attributes attrs = el.attributes();
                if (attrs.hasKey("style")) {
                    attrs.remove("style");
                }
                Attributes attrs2 = el.attributes();
                if (attrs2.hasKey("width")) {
                    attrs2.remove("width");
                }
                Attributes attrs3 = el.attributes();
                if (attrs3.hasKey("height")) {
                    attrs3.remove("height");
                }
                // Images without a usable size or wider than the content area are stretched to full width
                if (size[0] == 0.0f || size[1] == 0.0f || size[0] > DensityUtils.screenSize(context).x - context.getResources().getDimension(R.dimen.content_padding_horizontal) - context.getResources().getDimension(R.dimen.content_padding_horizontal)) {
                    el.attr("width", "100%");
                    el.attr("height", "auto");
                } else {
                    el.attr("width", String.valueOf(size[0]));
                    el.attr("height", String.valueOf(size[1]));
                }
            }
        }
        Document doc2 = Jsoup.parse(doc.outerHtml());
        Elements elements2 = doc2.body().getElementsByTag("iframe");
        if (elements2 != null && !elements2.isEmpty()) {
            Iterator it2 = elements2.iterator();
            while (it2.hasNext()) {
                Element el2 = (Element) it2.next();
                // src values that UrlUtils.parseUri returns null for are blanked; the wrapper div
                // takes the .video-container CSS from buildHtmlPage, which stretches the iframe
                // over a 16:9 box.
                Uri uri = UrlUtils.parseUri(el2.attr("src"));
                if (uri != null) {
                    el2.attr("src", uri.toString());
                } else {
                    el2.attr("src", "");
                }
                el2.attr("width", "100%");
                el2.attr("height", "auto");
                el2.wrap("<div class=\"video-container\"></div>");
            }
        }
        return doc2.outerHtml();
    }
}
