/*
 * Second stage of initialization. Once the ZY pay SDK reports success, it builds the center SDK's
 * init info from the init settings and device info and initializes that SDK, whose result
 * SdkInitCallback reports. A ZY failure instead reports init failure -1 at once.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkinitInfo;

import com.zhuoyou.pay.sdk.listener.ZYInitListener;

class ZyInitCallback  implements ZYInitListener{

	final ZySdkImpl owner;
	final CommonSdkInitInfo initInfo;

	ZyInitCallback(ZySdkImpl owner, CommonSdkInitInfo initInfo) {
		super();
		this.owner = owner;
		this.initInfo = initInfo;
	}

	@Override
	public void iniSuccess() {
		KkkinitInfo info = new KkkinitInfo();
		// A configured id of -1 means none was given, so the channel id from PhoneInfoUtil is used
		// instead.
		if(initInfo.getFromId3k()!=-1){
			info.setFromId(initInfo.getFromId3k()+"");
		}else{
			info.setFromId(PhoneInfoUtil.getChanleId(owner.activity)+"");
		}
		Logger.d("chanleId " + info.getFromId());
		
		owner.setDebug(initInfo.isDebug());
		info.setGameId(PhoneInfoUtil.getAppId(owner.activity)+"");
		info.setLandS(initInfo.isLandScape());
		SdkCenterManger.getInstance().init(owner.activity, info, new SdkInitCallback(this));
	}
	@Override
	public void iniFail(String info) {
		Logger.d("初始化失败 ZYGameManager");
		owner.sdkCallBack.initOnFinish("初始化失败,获取参数失败", -1);
	}
}
