/*
 * Lets BaseAnimalService's handler run tick, which reposts this same instance every 500 ms.
 */
package com.elrovik.running;

class TickRunnable implements Runnable {
                final BaseAnimalService service;

                TickRunnable(BaseAnimalService service) {
                                this.service = service;
                }

                @Override
                public void run() {
                                service.tick();
                }
}
