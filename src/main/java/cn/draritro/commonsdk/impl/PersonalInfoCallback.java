/*
 * Keeps MomoSdk.personalInfo in step with the profile requests made by controlFlow: success stores
 * the returned profile, while cancel or failure clears it so the next foreground controlFlow asks
 * again.
 */
package cn.draritro.commonsdk.impl;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

class PersonalInfoCallback implements HttpCallBack<MDKPersional>{
	final MomoSdk momoSdk;
	PersonalInfoCallback(MomoSdk momoSdk) {
		super();
		this.momoSdk = momoSdk;
	}

	public void handlePersonalInfo(MDKPersional persional,
			String... results) 
	{
		momoSdk.personalInfo = persional;
		
	}

	@Override
	public void doCancel() 
	{
		momoSdk.personalInfo = null;
	}

	@Override
	public void doFailure(Exception exception, int stateCode) 
	{
		momoSdk.personalInfo = null;
	}

	@Override
	public void doSucess(MDKPersional personalInfo, String[] results) {
		handlePersonalInfo(personalInfo,results);
	}
	
	
}
