/*
 * A ViewModel owning two raw-typed MutableLiveData holders, each created without a value, so
 * getValue returns null until something is set.
 */
package app.resources;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ScreenViewModel extends ViewModel {
   public final MutableLiveData tagContent;
   public final MutableLiveData tagStatus;

   public ScreenViewModel() {
      this.tagContent = new MutableLiveData();
      this.tagStatus = new MutableLiveData();
   }
}
