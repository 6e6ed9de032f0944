package com.galvonex.zhtv.lan.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

/**
 * 执行 shell 命令。
 */
public final class ShellUtils {
    private ShellUtils() {
    }

    public static CommandResult execCmd(String command, boolean isRooted) {
        return execCmd(new String[]{command}, isRooted);
    }

    public static CommandResult execCmd(String[] commands, boolean isRooted) {
        int result = -1;
        StringBuilder success = new StringBuilder();
        StringBuilder error = new StringBuilder();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRooted ? "su" : "sh");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                if (command == null) {
                    continue;
                }
                os.write(command.getBytes());
                os.writeBytes("\n");
            }
            os.writeBytes("exit\n");
            os.flush();
            // Both pipes are drained before waiting for the exit, the error one on its own thread,
            // so a child with more output than a pipe holds does not block on a full pipe.
            final Process child = process;
            Thread errorReader = new Thread(() -> {
                try {
                    read(child, error, true);
                } catch (Exception e) {
                    error.append(e.getMessage());
                }
            });
            errorReader.start();
            read(process, success, false);
            errorReader.join();
            result = process.waitFor();
            os.close();
        } catch (Exception e) {
            error.append(e.getMessage());
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return new CommandResult(result, success.toString(), error.toString());
    }

    private static void read(Process process, StringBuilder out, boolean error) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                error ? process.getErrorStream() : process.getInputStream(), "UTF-8"));
        String line;
        String sep = "";
        while ((line = reader.readLine()) != null) {
            out.append(sep).append(line);
            sep = "\n";
        }
        reader.close();
    }

    public static class CommandResult {
        public int result;
        public String successMsg;
        public String errorMsg;

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }

        @Override
        public String toString() {
            return "result: " + result + "\nsuccessMsg: " + successMsg + "\nerrorMsg: " + errorMsg;
        }
    }
}
