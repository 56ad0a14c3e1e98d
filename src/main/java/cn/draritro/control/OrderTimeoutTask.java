/*
 * Timer callback that posts -1 to orderHandler if OrderTask has not yet sent its result.
 */
package cn.draritro.control;

import java.util.TimerTask;

class OrderTimeoutTask extends TimerTask {

	final OrderTask orderTask;

	OrderTimeoutTask(OrderTask orderTask) {
		super();
		this.orderTask = orderTask;
	}

	@Override
	public void run() {
		if (!orderTask.sdkImpl.isSendOrder) {
			orderTask.sdkImpl.orderHandler.sendEmptyMessage(-1);
		}

	}
}
