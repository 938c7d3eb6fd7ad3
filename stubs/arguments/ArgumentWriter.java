// Stand-in for Shopify's GraphQL support Arguments under the name the app uses: writes a field's arguments, here the cartCreate input (CartInput > CartLineInput, BuyerIdentityInput, AttributeInput).
package arguments;

import java.util.List;

import a5.b_2;
import a5.c_2;
import a5.d_2;
import app.cart.CustomAttribute;
import app.cart.PriceBreakdown;
import app.cart.PriceSet;
import app.cart.ValueHolder;
import querybase.SelectionBuilder;

public final class ArgumentWriter {
    public final SelectionBuilder query;
    /** The text the arguments are written into (a StringBuilder). */
    public final Object sink;
    /** True until an argument is written, so the caller closes the parenthesis only after one. */
    public boolean empty = true;

    public ArgumentWriter(SelectionBuilder query, StringBuilder sink) {
        this.query = query;
        this.sink = sink;
    }

    /** Writes the cart input as the argument "input"; nothing when it is null. */
    public void writeArgument(PriceBreakdown input) {
        if (input == null) {
            return;
        }
        StringBuilder out = (StringBuilder) sink;
        out.append(empty ? '(' : ',');
        empty = false;
        out.append("input:");
        out.append('{');
        String separator = "";
        if (input.cartTotal.defined) {
            out.append(separator).append("lines:");
            separator = ",";
            writeLines((List<?>) input.cartTotal.value, out);
        }
        if (input.cartGiftCard.defined) {
            out.append(separator).append("buyerIdentity:");
            writeBuyer((PriceSet) input.cartGiftCard.value, out);
        }
        out.append('}');
    }

    private static void writeLines(List<?> lines, StringBuilder out) {
        if (lines == null) {
            out.append("null");
            return;
        }
        out.append('[');
        String separator = "";
        for (Object item : lines) {
            ValueHolder line = (ValueHolder) item;
            out.append(separator).append('{');
            separator = ",";
            out.append("merchandiseId:");
            d_2.a(((b_2) line.context).id, out);
            if (line.secondary.defined) {
                out.append(",quantity:").append(line.secondary.value);
            }
            if (line.primary.defined) {
                out.append(",attributes:[");
                String attributeSeparator = "";
                for (Object attribute : (List<?>) line.primary.value) {
                    out.append(attributeSeparator);
                    attributeSeparator = ",";
                    ((CustomAttribute) attribute).appendJson(out);
                }
                out.append(']');
            }
            out.append('}');
        }
        out.append(']');
    }

    private static void writeBuyer(PriceSet buyer, StringBuilder out) {
        if (buyer == null) {
            out.append("null");
            return;
        }
        out.append('{');
        c_2 token = buyer.subtotal;
        if (token.defined) {
            out.append("customerAccessToken:");
            if (token.value == null) {
                out.append("null");
            } else {
                d_2.a(token.value.toString(), out);
            }
        }
        out.append('}');
    }
}
