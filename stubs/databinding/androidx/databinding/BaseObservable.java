// Stand-in for the data-binding runtime's BaseObservable (androidx.databinding:databinding-runtime
// is not served): keeps the property-change callbacks and tells them of each change.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> current;
        synchronized (this) {
            // Calls a snapshot, so a callback removed during this pass is still called, unlike
            // androidx, which skips it.
            current = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : current) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
