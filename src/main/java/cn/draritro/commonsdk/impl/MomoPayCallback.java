/*
 * Turns Momo trade results into the game's pay codes through MomoSdk's shared callback, using the
 * activity MomoSdk last stored for any message it shows.
 */
package cn.draritro.commonsdk.impl;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.immomo.gamesdk.trade.TradeIntentCallBack;

/**
 * Cancel and failure both report -2 and success reports 0. Only failure also shows the error
 * message.
 */
class MomoPayCallback implements TradeIntentCallBack{
	final MomoSdk momoSdk;
	MomoPayCallback(MomoSdk momoSdk) {
		super();
		this.momoSdk = momoSdk;
	}

	@Override
	public void doCancel(Context context) 
	{
		momoSdk.callback.onPayFinish(-2);
	}

	@Override
	public void doFail(int errorCode, String errorMassage, Context context) 
	{
		// The toast uses momoSdk.activity rather than the context the SDK passes in, and it is
		// shown before the result goes to the game.
		Toast.makeText(momoSdk.activity, errorMassage, Toast.LENGTH_SHORT).show();
		momoSdk.callback.onPayFinish(-2);
	}

	@Override
	public void doSuccess(int resultCode, Intent data, Context context) 
	{
		momoSdk.callback.onPayFinish(0);
	}
	
}
