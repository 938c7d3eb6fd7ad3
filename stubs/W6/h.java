// jsoup's Document under its minified name, wrapping a real Document: d0 = body, E = html.
package W6;

import org.jsoup.nodes.Document;

public class h extends k_2 {
    public final Document document;

    public h(Document document) {
        super(document);
        this.document = document;
    }

    public k_2 d0() {
        return new k_2(document.body());
    }

    public String E() {
        return document.html();
    }
}
