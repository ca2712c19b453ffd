package app.ui;

import java.util.ArrayList;

/**
 * The numbers each game takes: single digits, jodis and the three kinds of panna. A panna is three
 * digits in rising order with 0 counted as 10 (127, 190, 100, 000): single panna has three
 * different digits, double panna one pair, triple panna three equal digits.
 */
public final class GameNumbers {
    private GameNumbers() {
    }

    public static void addSingles(ArrayList<String> list) {
        for (int d = 0; d <= 9; d++) {
            list.add(String.valueOf(d));
        }
    }

    public static void addJodis(ArrayList<String> list) {
        // %02d pads the low values, so 0 to 9 become "00" to "09", giving 100 jodis.
        for (int j = 0; j <= 99; j++) {
            list.add(String.format("%02d", j));
        }
    }

    public static void addSinglePannas(ArrayList<String> list) {
        addPannas(list, 0);
    }

    public static void addDoublePannas(ArrayList<String> list) {
        addPannas(list, 1);
    }

    public static void addTriplePannas(ArrayList<String> list) {
        addPannas(list, 2);
    }

    public static ArrayList<String> allPannas() {
        ArrayList<String> list = new ArrayList<>();
        addSinglePannas(list);
        addDoublePannas(list);
        addTriplePannas(list);
        return list;
    }

    /**
     * The digit a panna stands for: the last digit of the sum of its digits (128 gives 1).
     */
    public static String digitOf(String panna) {
        int sum = 0;
        for (char c : panna.toCharArray()) {
            // Only digit characters are expected, since each is read as c - '0'.
            sum += c - '0';
        }
        return String.valueOf(sum % 10);
    }

    // Pannas with the given count of equal neighbours: 0 single, 1 double, 2 triple
    private static void addPannas(ArrayList<String> list, int equal) {
        // Digits run 1 to 10, with 10 printed as 0, so 0 sorts after 9: a=1, b=9, c=10 gives
        // "190".
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    // The digits never decrease, so equal digits are always neighbours. This gives
                    // 120 single, 90 double and 10 triple pannas.
                    int same = (a == b ? 1 : 0) + (b == c ? 1 : 0);
                    if (same == equal) {
                        // The leading "" makes this string concatenation. Without it, the three
                        // ints would be summed.
                        list.add("" + a % 10 + b % 10 + c % 10);
                    }
                }
            }
        }
    }
}
