// androidx.collection ArrayMap under the name AnimationCallbackAdapter uses: a transition's running animators mapped to their info.
package collection;

import androidx.collection.ArrayMap;

public class CustomerField extends ArrayMap<Object, Object> {
}
