// Stand-in for Play services' Api.ClientKey / client builder of the sign-in API under the name the sign-in code uses.
package P1;

public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
