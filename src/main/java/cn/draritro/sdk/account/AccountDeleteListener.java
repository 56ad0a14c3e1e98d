/*
 * Click listener that hands its bound Hotspot to the HotspotAdapter's listener as a delete
 * request, and does nothing when no listener is set.
 */
package cn.draritro.sdk.account;

import android.view.View;

import cn.draritro.sdk.entry.Hotspot;

class AccountDeleteListener implements View.OnClickListener {

    AccountDeleteListener(HotspotAdapter hotspotAdapter,Hotspot hotspot){
        this.adapter=hotspotAdapter;
        this.hotspot=hotspot;
    }
    final HotspotAdapter adapter;
    Hotspot hotspot;
    @Override
    public void onClick(View v) {
        if(adapter.listener!=null){
            adapter.listener.onDelete(hotspot);
        }
    }
}
