/*
 * Abstract base that adds nothing to InputStream, so subclasses must supply read().
 */
package datasource;

import java.io.InputStream;

public abstract class DataReader extends InputStream {
}
