/*
 * Loads the book's search data from info/search.xml under ContentPaths.basePath and keeps the page
 * children of its spindlebook element in a static list. The path first goes through
 * ContentCipher.decrypt. DrmContent then decides between decrypting bytes with the package path
 * and parsing the file directly.
 */
package com.taldaro.viewer.util;

import java.io.File;
import java.util.ArrayList;

import app.xml.XmlDocumentLoader;
import com.taldaro.viewer.drm.ContentCipher;
import com.taldaro.viewer.drm.DrmContent;
import lib.xmlparser.LObject;

public class SearchIndex {
    private static ArrayList<LObject> searchResults;

    public static ArrayList<LObject> getSearchResults() {
        return searchResults;
    }

    public static void loadSearchIndex(String packagePath) {
        String searchPath = ContentPaths.basePath + "info" + File.separator + "search.xml";
        String processedPath = ContentCipher.decrypt(searchPath);

        LObject rootObject = DrmContent.isEncrypted(processedPath)
                ? new XmlDocumentLoader().parseBytes(DrmContent.decryptBytes(packagePath, processedPath))
                : new XmlDocumentLoader().parseFile(processedPath);

        // If parsing gives nothing or the element is missing, the earlier results stay, or null
        // before any successful load.
        if (rootObject != null && rootObject.getChildObject("spindlebook") != null) {
            searchResults = rootObject.getChildObject("spindlebook").getChildArray("page");
        }
    }
}
