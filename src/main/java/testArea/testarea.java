/*
 * Starts a worker thread that prints, sleeps two seconds and then throws, while the constructor
 * prints that thread's state every half second in an endless loop. The constructor never returns,
 * so main stays in the polling loop for good.
 */
package testArea;

import java.util.logging.Level;
import java.util.logging.Logger;

public class testarea extends Thread {
    
    public testarea() {
        this.start();
        System.out.println("start analys:");
        while(true) {
            System.out.println("Thread is "+getState().name());
        if(isDaemon()) {
            System.out.println("is daemon.");
        }
        if(isAlive()) {
            System.out.println("is alive.");
        }
        // interrupted() is static, so it tests and clears the flag of the thread running this
        // loop, not the worker.
        if(interrupted()) {
            System.out.println("is interrupted.");
        }
        try {
            sleep(500);
        } catch (InterruptedException ex) {
            Logger.getLogger(testarea.class.getName()).log(Level.SEVERE, null, ex);
        }
        }
    }
    
    @Override
    public void run() {
        try {
            System.out.println("Thread started.");
            sleep(2000);
            // The unchecked exception ends run, after which the loop reports the worker as
            // TERMINATED and no longer alive.
            throw new NullPointerException();
        } catch (InterruptedException ex) {
            Logger.getLogger(testarea.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public static void main(String[] args) {
        new testarea();
    }

}
