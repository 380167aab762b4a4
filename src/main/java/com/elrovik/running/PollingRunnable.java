package com.elrovik.running;

class PollingRunnable implements Runnable {
    final ServiceStartStopActivity activity;

    PollingRunnable(ServiceStartStopActivity serviceStartStopActivity) {
        activity = serviceStartStopActivity;
    }

    @Override
    public void run() {

        // Posts an icon refresh every 10 ms for as long as the thread lives. Exceptions are
        // swallowed, so the loop never ends.
        while (true) {
            try {
                Thread.sleep(10);             
                activity.handler.post(new UpdateIconRunnable(PollingRunnable.this));
            } catch (Exception e) {
          
            }
        }
    }

}
