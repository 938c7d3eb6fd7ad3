// Stand-in for the protobuf enum interface (getNumber) of Firebase Messaging's log types under its minified name.
package u3;

public interface b_2 {
    int a();
}
