// Stand-in for Firebase Installations' FirebaseInstallationsApi under its minified name.
package z3;

import n2.p_2;

public interface d_2 {
    /** getId */
    p_2 c();
}
