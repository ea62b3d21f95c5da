/*
 * Runs n() through a prioritised FutureTask and delivers the result on the main thread. N's call()
 * sets the thread priority to P and runs n(). O wraps N and orders itself by priority. When O
 * completes, its done() hands the result to Handler y on the main looper, which calls
 * onPostExecute and moves state M from V to X.
 */
package com.sina.weibo.sdk.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class c<Params, Progress, Result> {
    @SuppressWarnings("rawtypes")
    abstract static class d<Params, Result> implements Callable<Result> {

		/**
		 * Defaults to 10 and is copied into a c_2 when one is built, so changing it afterwards
		 * does not reorder that c_2.
		 */
		int priority = 10;
		Params[] Z;

		private d() {
		}
	}

	abstract class c_2 extends FutureTask<Result> implements Comparable<Object> {
		int priority;

		@SuppressWarnings("unchecked")
		public c_2(d prorityCallable) {
			super(prorityCallable);
			priority = prorityCallable.priority;
		}
	}

	public static final class b {
		public static final int V = 1;
		public static final int W = 2;
		public static final int X = 3;
        /**
         * o() returns a clone, so callers cannot change this array.
         */
        private static final int[] Y = new int[] {
        	V, W, X
        };

        public static int[] o() {
        	return Y.clone();
        }
        
        protected b() {
        	// do nothing
        }
	}

	final d<Params, Result> N;
    final FutureTask<Result> O;
    
	@SuppressWarnings("rawtypes")
	static final class a<Data> {
        final c T;
        final Data[] U;

        a(c task, Data... data) {
            this.T = task;
            this.U = data;
        }
    }
    
    /**
     * Starts at V and is set to X on the main thread after onPostExecute.
     */
    volatile int M;
    Params[] Q;
    int P;
    protected abstract Result n();
    
    Handler y;
    
    protected void onPostExecute(final Result result) {
    }

    public c() {
		super();
		M = b.V;
		// P is passed to Process.setThreadPriority inside call(), so it has to be set before O
		// runs.
		P = 5;
		y = new Handler(Looper.getMainLooper()){

			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override
			public final void handleMessage(Message msg) {
				final a<Result> result = (a<Result>) msg.obj;
		        switch (msg.what) {
		            // done() posts only this message code; U[0] holds the result.
		            case 1:
		                result.T.onPostExecute(result.U[0]);
		                result.T.M = b.X;
		                // Clearing obj drops the message's reference to the task and result.
		                msg.obj = null;
		                break;
		            default:
		                break;
		        }
			}
			
		};
		N = new d<Params, Result>(){

			@Override
			public final Result call() {
				Process.setThreadPriority(P);
				Result result = n();
				return result;
			}
		
		};
		O = new c_2(N) {

			@SuppressWarnings("rawtypes")
			@Override
			public int compareTo(Object another) {
				// Lower priority values sort first
				if (another instanceof c.c_2) {
					// For example, priority 3 against 10 gives -7, so the priority-3 task comes
					// first.
					return priority - ((c.c_2) another).priority;
				}

				// A positive result places this after any object that is not a c_2.
				return 100;
			}

			@Override
			protected void done() {
				// The result goes to y, which calls onPostExecute on the main thread and sets state X.
				try {
					// get() does not wait here because done() runs after completion. A failure
					// thrown by n() arrives as an ExecutionException and is rethrown unchecked, so
					// onPostExecute is not called.
					y.obtainMessage(1, new a<Result>(c.this, get())).sendToTarget();
				} catch (InterruptedException | ExecutionException e) {
					throw new RuntimeException(e);
				}
			}
		};
	}

}
