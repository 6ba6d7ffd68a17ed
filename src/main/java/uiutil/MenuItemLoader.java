/*
 * Parses a menu XML resource with a pull parser and turns each `item` start tag into a MenuItem2
 * built from its android:id, android:icon and android:title resource references, in document
 * order. The list is built as MenuItem2 and returned as a list of whichever MenuItem subtype the
 * caller names. A parse or I/O failure is rethrown as Resources.NotFoundException carrying the
 * menu id in hex.
 */
package uiutil;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.annotation.MenuRes;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

import menu.MenuItem2;
import model.MenuItem;

/**
 * Reads the {@code <item>} entries of a menu resource, in order, with their id, icon and title
 * resources. Each entry is a {@link MenuItem2}, so the list serves callers that want either item
 * type.
 */
public class MenuItemLoader {

    /**
     * Attribute lookups use this namespace, so only android:-prefixed attributes are read.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    @MenuRes
    private final int menuRes;

    public MenuItemLoader(@MenuRes int menuRes) {
        this.menuRes = menuRes;
    }

    @SuppressWarnings("unchecked")
    public <T extends MenuItem> ArrayList<T> load(Context context) {
        final ArrayList<MenuItem2> items = new ArrayList<>();
        // try-with-resources closes the parser on every exit, including the rethrow below.
        try (XmlResourceParser parser = context.getResources().getXml(menuRes)) {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // Items nested in groups or submenus are also start tags named item, so they join
                // the same flat list in file order.
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    // A missing attribute, or one that is not a resource reference, yields 0.
                    items.add(new MenuItem2(
                            parser.getAttributeResourceValue(ANDROID_NS, "id", 0),
                            parser.getAttributeResourceValue(ANDROID_NS, "icon", 0),
                            parser.getAttributeResourceValue(ANDROID_NS, "title", 0)));
                }
                // The event must advance inside the loop, or the END_DOCUMENT test would never
                // become true.
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            throw new Resources.NotFoundException("Cannot read menu resource #0x"
                    + Integer.toHexString(menuRes) + ": " + e.getMessage());
        }
        // The cast goes through ArrayList<?> because ArrayList<MenuItem2> cannot be cast straight
        // to ArrayList<T>; the elements stay MenuItem2 whatever T is.
        return (ArrayList<T>) (ArrayList<?>) items;
    }
}
