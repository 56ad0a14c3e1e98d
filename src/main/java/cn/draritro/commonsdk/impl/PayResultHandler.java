/*
 * Runs payment outcomes on the looper of the thread that built QqSdkImpl. Message 9000 reports
 * onPayFinish(0), and any other message reports onPayFinish(-2).
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

class PayResultHandler extends Handler {
 		final QqSdkImpl owner;

 		PayResultHandler(QqSdkImpl qqSdkImpl) {
 			owner = qqSdkImpl;
 		}

 		/*
 		 * (non-Javadoc)
 		 * 
 		 * @see android.os.Handler#handleMessage(android.os.Message)
 		 */
 		public void handleMessage(Message msg) {
 			if (msg.what == 9000) {
 				owner.callback.onPayFinish(0);
             } else {
                 owner.callback.onPayFinish(-2);
             }
 		}
 	}
