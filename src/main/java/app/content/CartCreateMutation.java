/*
 * Builds the text of a GraphQL cartCreate mutation and returns it inside a StringBuilderSink. The
 * static method starts a "mutation {" buffer and has a StringBuilderSink append the cartCreate
 * field. An ArgumentWriter then writes the input taken from the IndexedResult. After that, a fixed
 * selection is appended for the new cart's id, checkout URL and total amount, plus any userErrors.
 * That selection is written as literal characters, so its braces are balanced by hand, and the
 * last append closes the block opened before the switch.
 */
package app.content;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import arguments.ArgumentWriter;
import app.logging.ErrorLogger;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import querybase.SelectionBuilder;
import app.cart.StringBuilderSink;
import app.listeners.IndexedResult;

public abstract class CartCreateMutation {

    /**
     * The index of the IndexedResult picks a switch branch, but every branch appends the same
     * characters, so the text depends only on what the ArgumentWriter writes from the result
     * object. The sink returned is the one built around the buffer started here.
     */
    public static StringBuilderSink buildCartCreate(IndexedResult indexedResult) {
        List list = Collections.EMPTY_LIST;
        StringBuilder builder = new StringBuilder("mutation");
        Iterator iterator = list.iterator();
        // the mutation declares no variables, so the list is always empty
        if (iterator.hasNext()) {
            throw ErrorLogger.createException(iterator);
        }

        // The space and opening brace follow the keyword before any field is added; the append
        // after the switch closes this brace.
        builder.append(" {");
        StringBuilderSink sink = new StringBuilderSink(1, builder);
        StringBuilder body;
        ArgumentWriter writer;
        SelectionBuilder selection;
        Object activityFlags;
        switch(indexedResult.index) {
            // Indexes other than 0, 1 and 2 land here and produce the same text as the numbered
            // cases.
            default:
                sink.appendField("cartCreate");
                // The sink's builder is cast to StringBuilder because the rest of the branch
                // appends raw characters to it; the writer and the second sink below append into
                // this same buffer.
                body = (StringBuilder)sink.builder;
                writer = new ArgumentWriter(sink, body);
                writer.writeArgument(indexedResult.result);
                // A closing parenthesis is added only when writeArgument reports that it wrote
                // something, so with nothing written no ')' appears.
                if (!writer.empty) {
                    ((StringBuilder)writer.sink).append(')');
                }

                // Opens the cartCreate selection set; the final '}' of the userErrors append
                // closes it.
                body.append('{');
                body.append("cart");
                body.append('{');
                // A second sink over the same buffer appends the cart's field names.
                selection = new StringBuilderSink(0, body);
                selection.appendField("id");
                selection.appendField("checkoutUrl");
                // After cost, the nested totalAmount and amount group is written as literal
                // characters: two '{' and two '}', so both cost and totalAmount are closed before
                // the next statement.
                selection.appendField("cost");
                ((StringBuilder)selection.builder).append('{').append("totalAmount").append('{').append("amount").append('}')
                        .append('}');
                // Trace of the closing characters: '}' ends cart, then
                // ",userErrors{field,message}" adds the error selection, and the last '}' ends
                // cartCreate, leaving only the mutation block open.
                body.append('}').append(',').append("userErrors").append('{').append("field").append(',')
                        .append("message").append('}').append('}');
                break;

            case 0:
                activityFlags = MainActivity.flags;
                sink.appendField("cartCreate");
                body = (StringBuilder)sink.builder;
                writer = new ArgumentWriter(sink, body);
                writer.writeArgument(indexedResult.result);
                if (!writer.empty) {
                    ((StringBuilder)writer.sink).append(')');
                }

                body.append('{');
                body.append("cart");
                body.append('{');
                selection = new StringBuilderSink(0, body);
                selection.appendField("id");
                activityFlags = MainActivity.flags;
                selection.appendField("checkoutUrl");
                selection.appendField("cost");
                ((StringBuilder)selection.builder).append('{').append("totalAmount").append('{').append("amount").append('}')
                        .append('}');
                body.append('}').append(',').append("userErrors").append('{').append("field").append(',')
                        .append("message").append('}').append('}');
                break;

            case 2:
                sink.appendField("cartCreate");
                body = (StringBuilder)sink.builder;
                writer = new ArgumentWriter(sink, body);
                writer.writeArgument(indexedResult.result);
                if (!writer.empty) {
                    ((StringBuilder)writer.sink).append(')');
                }

                body.append('{');
                body.append("cart");
                body.append('{');
                selection = new StringBuilderSink(0, body);
                selection.appendField("id");
                selection.appendField("checkoutUrl");
                selection.appendField("cost");
                ((StringBuilder)selection.builder).append('{').append("totalAmount").append('{').append("amount").append('}')
                        .append('}');
                body.append('}').append(',').append("userErrors").append('{').append("field").append(',')
                        .append("message").append('}').append('}');
                break;

            case 1:
                sink.appendField("cartCreate");
                body = (StringBuilder)sink.builder;
                writer = new ArgumentWriter(sink, body);
                writer.writeArgument(indexedResult.result);
                if (!writer.empty) {
                    ((StringBuilder)writer.sink).append(')');
                }

                body.append('{');
                body.append("cart");
                body.append('{');
                selection = new StringBuilderSink(0, body);
                selection.appendField("id");
                selection.appendField("checkoutUrl");
                selection.appendField("cost");
                ((StringBuilder)selection.builder).append('{').append("totalAmount").append('{').append("amount").append('}')
                        .append('}');
                body.append('}').append(',').append("userErrors").append('{').append("field").append(',')
                        .append("message").append('}').append('}');
                break;
        }

        // Closes the brace opened by " {" before the switch, completing the mutation text.
        builder.append('}');
        return sink;
    }
}
