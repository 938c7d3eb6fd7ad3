// jsoup's Document.OutputSettings under its minified name.
package W6;

import org.jsoup.nodes.Document;

public class g_2 extends Document.OutputSettings {
}
