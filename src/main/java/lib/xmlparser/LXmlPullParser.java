/*
 * Builds an in-memory tree of LObject from an XML stream in one pass over pull-parser events. Two
 * stacks move in step: one holds the elements still open, the other the text gathered for each.
 * Every START_TAG pushes onto both, and every END_TAG pops both. A new element is attached to its
 * parent when it opens, which keeps children in document order.
 */
package lib.xmlparser;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Reads a whole XML document into a tree of LObject with Android's pull parser.
 */
public class LXmlPullParser {

    /**
     * Returns the document node (name null) whose child is the root element, or null when the
     * stream is not well-formed XML or cannot be read. The stream is closed.
     */
    public LObject parse(InputStream stream) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespace processing off, prefixed names such as a:b are kept whole as tag and
            // attribute names.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(stream, null);

            LObject document = new LObject(null);
            Deque<LObject> open = new ArrayDeque<>();
            Deque<StringBuilder> texts = new ArrayDeque<>();
            // The document node sits at the bottom of both stacks and is never popped, so its
            // value stays null.
            open.push(document);
            texts.push(new StringBuilder());

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG: {
                        LObject element = new LObject(parser.getName());
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            element.putValue(parser.getAttributeName(i), parser.getAttributeValue(i));
                        }
                        open.peek().addChild(element);
                        open.push(element);
                        texts.push(new StringBuilder());
                        break;
                    }
                    case XmlPullParser.TEXT:
                    case XmlPullParser.CDSECT:
                        // Text goes to the innermost open element only: for <a> hi <b>x</b> there
                        // </a>, a gets "hi  there" and b gets "x".
                        texts.peek().append(parser.getText());
                        break;
                    case XmlPullParser.END_TAG: {
                        LObject element = open.pop();
                        String text = texts.pop().toString().trim();
                        element.value = text.isEmpty() ? null : text;
                        break;
                    }
                    default:
                        break;
                }
                event = parser.next();
            }
            return document;
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
