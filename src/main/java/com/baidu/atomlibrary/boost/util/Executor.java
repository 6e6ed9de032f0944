/*
 * Small handles that carry an integer id and a VM so Java code can report back to the script
 * runtime. Callback delivers one result to vm.onCallback and then drops the VM, while TimerHandler
 * can fire vm.onTimerCall any number of times.
 */
package com.baidu.atomlibrary.boost.util;

import com.baidu.atomlibrary.boost.runtime.VM;

import java.util.HashMap;
import java.util.Map;

public class Executor {
    
    public static class Callback {
        private int id;
        private VM vm;
        
        public Callback(int tid, VM vm) {
            this.id = tid;
            this.vm = vm;
        }
        
        /**
         * Zero or two or more arguments land here and are turned into a map; a single argument
         * picks call(Object) instead, since that overload matches without varargs.
         */
        public void call (Object... args) {
            call(fetchData(new HashMap<String, Object>(1), args));
        }
        
        public int getId () {
            return id;
        }
        
        /**
         * @param data
         *            在JavaScript中回调
         */
        public void call (Object data) {
            if (vm == null)
                return;
            vm.onCallback(id, data);
            // Clearing the VM makes the callback fire at most once; later calls return early.
            vm = null;
        }
        
        /**
         * Reads the arguments as key/value pairs, e.g. ("a", 1, "b", 2) gives {a=1, b=2}; an odd
         * count throws, and toString on a null key throws NullPointerException.
         */
        private static Map<String, Object> fetchData (Map<String, Object> map, Object[] args) {
            if (args.length % 2 != 0)
                throw new RuntimeException("Param length err");
            for (int i = 0; i < args.length; i++) {
                map.put(args[i++].toString(), args[i]);
            }
            return map;
        }
        
    }
    
    public static class TimerHandler {
        private int id;
        private VM vm;
        
        public TimerHandler(int tid, VM vm) {
            id = tid;
            this.vm = vm;
        }
        
        /**
         * Keeps the VM after calling, so the timer can fire repeatedly.
         */
        public void call () {
            if (vm == null)
                return;
            vm.onTimerCall(id);
        }
        
        public int getId () {
            return id;
        }
    }
    
}
