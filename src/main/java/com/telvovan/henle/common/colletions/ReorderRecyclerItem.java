/*
 * Item view contract that exposes a drag handle view and switches whether it is shown.
 */
package com.telvovan.henle.common.colletions;

import android.view.View;

public interface ReorderRecyclerItem {

  void setReorderStatus(boolean status);

  View getReorderAnchorView();
}
