/*
 * Declares parsing of XML read through a data reader for a source URI; it may throw IOException.
 */
package responses;

import android.net.Uri;

import java.io.IOException;

import datasource.DataReader;

public interface ResponseHandler {
    Object parseXml(Uri sourceUri, DataReader dataReader) throws IOException;
}
