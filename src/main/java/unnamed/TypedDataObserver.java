/*
 * Routes data-set change events, depending on kind, either to an adapter or to a list popup.
 */
package unnamed;

import android.database.DataSetObserver;

public final class TypedDataObserver extends DataSetObserver
{
  // 0: target is an ObservedAdapter, otherwise a ListPopup
  public final byte kind;
  public final Object target;


  @Override
  public final void onChanged()
  {
    switch (this.kind)
    {
      case 0:
        ObservedAdapter adapter = ((ObservedAdapter)target);
        // The flag is set before notifying, so listeners see the updated validity.
        adapter.dataValid = true;
        adapter.notifyDataSetChanged();
        break;

      default:
        // Any kind other than 0 treats the target as a ListPopup.
        ListPopup popup = ((ListPopup)target);
        // A change refreshes the popup only while it is showing, so a hidden popup stays hidden.
        if (popup.popup.isShowing())
          popup.show();
        break;
    }
  }


  @Override
  public final void onInvalidated()
  {
    switch (this.kind)
    {
      case 0:
        ObservedAdapter adapter = ((ObservedAdapter)target);
        adapter.dataValid = false;
        adapter.notifyDataSetInvalidated();
        break;

      default:
        ((ListPopup)target).dismiss();
        break;
    }
  }


  public TypedDataObserver(Object obj, byte b)
  {
    super();
    this.kind = b;
    this.target = obj;
  }
}
