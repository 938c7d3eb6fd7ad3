// A protobuf-lite message of the R8-merged encoder code under a readable name (members only).
package proto;

public abstract class MessageRecord extends com.google.protobuf.p_2 {
}
