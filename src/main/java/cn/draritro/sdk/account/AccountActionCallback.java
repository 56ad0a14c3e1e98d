/*
 * Receives a Hotspot entry when the user selects it or deletes it.
 */
package cn.draritro.sdk.account;

import cn.draritro.sdk.entry.Hotspot;

public interface AccountActionCallback {

     void onSelect(Hotspot hotspot);

     void onDelete(Hotspot hotspot);
}
