// Stand-in for the contrarywind wheelview library's OnItemSelectedListener (com.contrarywind:wheelview,
// not served): told of the item the user settles a WheelView on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
