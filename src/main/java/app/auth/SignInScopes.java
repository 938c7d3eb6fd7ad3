/*
 * Holds a shared P1.ClientBuilder; loading the class also builds, but discards, profile and email
 * Scopes.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
   public static final P1.ClientBuilder options = new P1.ClientBuilder(2);

   static {
      new Scope(1, "profile");
      new Scope(1, "email");
   }
}
