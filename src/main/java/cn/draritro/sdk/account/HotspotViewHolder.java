/*
 * Row holder that only keeps a reference to its owning HotspotAdapter.
 */
package cn.draritro.sdk.account;

class HotspotViewHolder {
    HotspotViewHolder(HotspotAdapter adapter){
        this.adapter=adapter;
    }
    final HotspotAdapter adapter;
}
