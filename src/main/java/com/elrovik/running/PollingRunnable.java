package com.elrovik.running;

class PollingRunnable implements Runnable {
    final ServiceStartStopActivity activity;

    PollingRunnable(ServiceStartStopActivity serviceStartStopActivity) {
        activity = serviceStartStopActivity;
    }

    @Override
    public void run() {

        // Posts an icon refresh every 10 ms until the activity is destroyed. Exceptions are
        // swallowed.
        while (activity.polling) {
            try {
                Thread.sleep(10);             
                activity.handler.post(new UpdateIconRunnable(PollingRunnable.this));
            } catch (Exception e) {
          
            }
        }
    }

}
