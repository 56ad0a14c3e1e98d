/*
 * Runnable that asks the owner's sdkManager to open a web page at a fixed URL.
 */
package cn.draritro.control;


class GmPageOpener implements Runnable{

	final String url;

	final BindPhoneCallback owner;
	
	GmPageOpener(BindPhoneCallback owner, String url){
		this.owner = owner;
		this.url = url;
	}


	@Override
	public void run() {
		owner.sdkManager.openGmPage(owner.context, url);
	}

}
