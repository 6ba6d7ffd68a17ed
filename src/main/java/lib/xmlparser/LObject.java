package lib.xmlparser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One element of a parsed XML document: its tag name, its attributes, its text and its child
 * elements in document order. The document itself is an LObject with a null name whose only child
 * is the root element.
 */
public class LObject {

    public String name;
    /** The element's text, trimmed; null when it has none. */
    public String value;

    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<LObject> children = new ArrayList<>();

    public LObject(String name) {
        this.name = name;
    }

    void putValue(String key, String attributeValue) {
        attributes.put(key, attributeValue);
    }

    void addChild(LObject child) {
        children.add(child);
    }

    /** The attribute named key, or null when the element has none. */
    public String getValue(String key) {
        return attributes.get(key);
    }

    /** The child elements named key in document order, or null when there are none. */
    public ArrayList<LObject> getChildArray(String key) {
        ArrayList<LObject> found = null;
        for (LObject child : children) {
            if (key.equals(child.name)) {
                if (found == null) {
                    found = new ArrayList<>();
                }
                found.add(child);
            }
        }
        return found;
    }

    /** The first child element named key, or null when there is none. */
    public LObject getChildObject(String key) {
        for (LObject child : children) {
            if (key.equals(child.name)) {
                return child;
            }
        }
        return null;
    }

    /** The number of entries of this element: its attributes and its child elements. */
    public int size() {
        return attributes.size() + children.size();
    }
}
