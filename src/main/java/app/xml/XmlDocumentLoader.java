/*
 * Parses XML from a file path or a byte array into an LObject, with a new LXmlPullParser for each
 * call.
 */
package app.xml;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import lib.xmlparser.LObject;
import lib.xmlparser.LXmlPullParser;

public class XmlDocumentLoader {
	public XmlDocumentLoader() {}

	private LObject parseStream(InputStream stream) {
		LXmlPullParser parser = new LXmlPullParser();
		if (stream != null) {
			return parser.parse(stream);
		}
		return null;
	}

	public LObject parseFile(String path) {
		// The stream is closed on every exit; a missing file or read error is printed and gives
		// null.
		try (FileInputStream in = new FileInputStream(path)) {
			return parseStream(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public LObject parseBytes(byte[] bytes) {
		// bytes must not be null, as ByteArrayInputStream throws NullPointerException on it; the
		// null branch in parseStream is never reached from here.
		return parseStream(new ByteArrayInputStream(bytes));
	}
}
