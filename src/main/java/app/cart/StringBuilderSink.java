package app.cart;

import a5.d_2;

public final class StringBuilderSink extends d_2 {

    public final int kind;
    
    public StringBuilderSink(int kind, StringBuilder stringBuilder) {
        this.kind = kind;
        // Sets the inherited fields l and builder before any output; builder is the text this sink
        // writes into.
        l = true;
        builder = stringBuilder;
    }

    @Override
    public String toString() {
        // Only kind 1 returns the builder's text; any other kind falls back to the d_2 behaviour.
        switch(kind) {
        case 1:
            return ((StringBuilder) builder).toString();
        }
        return super.toString();
    }

}
