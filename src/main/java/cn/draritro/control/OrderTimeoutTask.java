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
		if (!CommonSdkImpl.access$800(orderTask.sdkImpl)) {
			CommonSdkImpl.access$900(orderTask.sdkImpl).sendEmptyMessage(-1);
		}

	}
}
