-- Sample data of the stand-in school server (stubs/src/schoolserver/SchoolServer.java).
-- Student 101 (aarav / aarav@123) is the one to sign in with; 102 and 103 are others whose rows must not show for 101.
CREATE TABLE school(org_name VARCHAR(100), org_address VARCHAR(100), org_contact_no VARCHAR(30));
INSERT INTO school VALUES('Shree Model Secondary School', 'Lalitpur, Nepal', '01-5521234');

CREATE TABLE class(id INT PRIMARY KEY, class_name VARCHAR(20));
INSERT INTO class VALUES(1, 'Five'), (2, 'Six');

CREATE TABLE student(adm_id INT PRIMARY KEY, username VARCHAR(30), password VARCHAR(30), std_name VARCHAR(60), image_url VARCHAR(100),
  class_id INT, section VARCHAR(5), roll_no VARCHAR(5), parent_name VARCHAR(60), address VARCHAR(60), acad_year VARCHAR(4));
INSERT INTO student VALUES
  (101, 'aarav', 'aarav@123', 'Aarav Sharma', 'uploads/students/101.png', 1, 'A', '7', 'Ram Sharma', 'Patan', '2083'),
  (102, 'sita', 'sita@123', 'Sita Thapa', 'uploads/students/102.png', 2, 'B', '3', 'Hari Thapa', 'Bhaktapur', '2083'),
  (103, 'nabin', 'nabin@123', 'Nabin Karki', 'uploads/students/103.png', 1, 'B', '12', 'Gopal Karki', 'Kirtipur', '2083');

CREATE TABLE notice(id INT PRIMARY KEY, notice_date_bs VARCHAR(10), subject VARCHAR(100), description VARCHAR(500), image_path VARCHAR(100), notice_to INT);
INSERT INTO notice VALUES
  (1, '2083/08/20', 'Parents meeting', 'Parents of classes Five and Six are invited on Friday at 10 am.', 'uploads/notices/1.png', 2),
  (2, '2083/08/22', 'Winter uniform', 'Students wear the winter uniform from Poush 1.', '', 2),
  (3, '2083/08/15', 'Fee reminder', 'Please clear the dues of Kartik by Mangsir 30.', 'uploads/notices/3.png', 2),
  (4, '2083/08/21', 'Staff meeting', 'Teachers meet in the hall after school.', '', 1);

CREATE TABLE activities(id INT PRIMARY KEY, activity_date VARCHAR(10), name VARCHAR(100), des VARCHAR(500), image VARCHAR(100), activity_type_id INT);
INSERT INTO activities VALUES
  (1, '2083/09/05', 'Sports week', 'Inter-house football, volleyball and athletics.', 'sports.png', 1),
  (2, '2083/09/20', 'Science exhibition', 'Projects of classes Five to Ten.', 'science.png', 1),
  (3, '2083/10/10', 'Educational tour', 'Class Six visits Pokhara.', '', 1),
  (4, '2083/07/01', 'Tihar celebration', 'Deusi-bhailo programme at school.', 'tihar.png', 2),
  (5, '2083/05/15', 'Teej programme', 'Cultural programme by the students.', '', 2);

CREATE TABLE facilities(id INT PRIMARY KEY, name VARCHAR(100), image VARCHAR(100), status INT);
INSERT INTO facilities VALUES (1, 'Science laboratory', 'lab.png', 1), (2, 'Library', 'library.png', 1), (3, 'School bus', 'bus.png', 1), (4, 'Swimming pool', 'pool.png', 0);

CREATE TABLE holiday(id INT PRIMARY KEY, holiday VARCHAR(100), date_bs VARCHAR(10), image_path VARCHAR(100), status INT);
INSERT INTO holiday VALUES (1, 'Udhauli Parva', '2083/08/28', 'udhauli.png', 1), (2, 'Christmas', '2083/09/10', '', 1),
  (3, 'Prithvi Jayanti', '2083/09/27', 'prithvi.png', 1), (4, 'Cancelled holiday', '2083/09/01', '', 0);

CREATE TABLE messg(id INT PRIMARY KEY, post VARCHAR(60), name VARCHAR(60), des VARCHAR(1000), status INT, image VARCHAR(100), position INT);
INSERT INTO messg VALUES
  (1, 'Principal', 'Krishna Prasad Adhikari', '<p>Welcome to our school family.</p>', 1, 'principal.png', 1),
  (2, 'Chairman', 'Shyam Bahadur Shrestha', '<p>Quality education for every child.</p>', 1, 'chairman.png', 2),
  (3, 'Vice Principal', 'Laxmi Maharjan', '<p>Discipline and hard work lead to success.</p>', 1, 'vice.png', 3),
  (4, 'Former Principal', 'Old Message', '<p>Not shown.</p>', 0, '', 4);

CREATE TABLE vmo(vision VARCHAR(500), mission VARCHAR(500), objective VARCHAR(500));
INSERT INTO vmo VALUES('<p>A school where every child learns with joy.</p>', '<p>To give quality education at a fair cost.</p>', '<p>To make students responsible citizens.</p>');

CREATE TABLE about(name VARCHAR(1000));
INSERT INTO about VALUES('<h2>About us</h2><p>Shree Model Secondary School was founded in 2050 BS in Lalitpur.</p>');

CREATE TABLE academicprogram(academic_program VARCHAR(1000));
INSERT INTO academicprogram VALUES('<h2>Academic programme</h2><p>Nursery to Grade Ten, with Science and Management at +2.</p>');

CREATE TABLE bill(id INT PRIMARY KEY, adm_id INT, bill_date_ad TIMESTAMP, bill_date_bs VARCHAR(10), bill_no VARCHAR(10), narration VARCHAR(100), debit DECIMAL(10,2), credit DECIMAL(10,2));
INSERT INTO bill VALUES
  (1, 101, '2026-10-20 09:00:00', '2083/07/03', 'B-090', 'Kartik fee', 4000.00, NULL),
  (2, 101, '2026-11-17 10:00:00', '2083/08/01', 'B-101', 'Mangsir tuition fee', 5000.00, NULL),
  (3, 101, '2026-11-20 11:30:00', '2083/08/04', 'R-055', 'Cash received', NULL, 3000.00),
  (4, 101, '2026-11-25 09:15:00', '2083/08/09', 'B-118', 'Bus fee', 1200.00, NULL),
  (5, 101, '2026-12-01 14:00:00', '2083/08/15', 'R-061', 'Cash received', NULL, 4000.00),
  (6, 102, '2026-11-18 10:00:00', '2083/08/02', 'B-102', 'Mangsir tuition fee', 5500.00, NULL);

CREATE TABLE attendance(adm_id INT, acad_year VARCHAR(4), date_bs VARCHAR(10), status INT);
INSERT INTO attendance VALUES
  (101, '2083', '2083/08/01', 1), (101, '2083', '2083/08/02', 1), (101, '2083', '2083/08/03', 0), (101, '2083', '2083/08/04', 1),
  (101, '2083', '2083/07/29', 1), (101, '2083', '2083/07/30', 0),
  (102, '2083', '2083/08/01', 0), (102, '2083', '2083/08/02', 1);

CREATE TABLE department(id INT PRIMARY KEY, department_name VARCHAR(60));
INSERT INTO department VALUES (1, 'Administration'), (2, 'Accounts'), (3, 'Transport');

CREATE TABLE complain_status(id INT PRIMARY KEY, status VARCHAR(20));
INSERT INTO complain_status VALUES (1, 'Pending'), (2, 'Resolved');

CREATE TABLE complain(id INT AUTO_INCREMENT PRIMARY KEY, adm_id INT, complain_text VARCHAR(500), complain_date VARCHAR(10), department_id INT, status_id INT);
INSERT INTO complain(adm_id, complain_text, complain_date, department_id, status_id) VALUES
  (101, 'The drinking water tap on the second floor leaks.', '2083/08/10', 1, 2),
  (101, 'Classroom fans are not working.', '2083/08/18', 1, 1),
  (101, 'The receipt of Kartik fee was not given.', '2083/08/12', 2, 1),
  (102, 'Too much noise near the library.', '2083/08/11', 1, 1);

CREATE TABLE subject(id INT PRIMARY KEY, subject_name VARCHAR(60), class_id INT, full_mark INT, pass_mark INT);
INSERT INTO subject VALUES (1, 'English', 1, 100, 40), (2, 'Mathematics', 1, 100, 40), (3, 'Science', 1, 100, 40), (4, 'Nepali', 1, 100, 40),
  (5, 'Computer', 1, 50, 20), (6, 'English', 2, 100, 40), (7, 'Mathematics', 2, 100, 40);

CREATE TABLE teacher(id INT PRIMARY KEY, teacher_name VARCHAR(60));
INSERT INTO teacher VALUES (1, 'Gita Rai'), (2, 'Bikash Shrestha'), (3, 'Mina Gurung');

CREATE TABLE homework(sn INT PRIMARY KEY, acad_year VARCHAR(4), date_bs VARCHAR(10), class_id INT, section VARCHAR(5), subject_id INT, teacher_id INT,
  chapter_name VARCHAR(100), sub_title_name VARCHAR(100), question VARCHAR(500), image_path VARCHAR(100));
INSERT INTO homework VALUES
  (1, '2083', '2083/08/24', 1, 'A', 1, 1, 'Tenses', 'Past tense', 'Write ten sentences in the past tense.', 'uploads/homework/1.png'),
  (2, '2083', '2083/08/24', 1, 'A', 2, 2, 'Fractions', 'Addition', 'Solve exercise 4.2, questions 1 to 10.', ''),
  (3, '2083', '2083/08/24', 1, 'B', 3, 3, 'Plants', 'Parts of a plant', 'Draw a plant and label its parts.', ''),
  (4, '2083', '2083/08/23', 1, 'A', 4, 3, 'Nibandha', 'Mero Gaun', 'Write an essay on your village.', ''),
  (5, '2083', '2083/08/24', 2, 'B', 6, 1, 'Poems', 'The Daffodils', 'Learn the poem by heart.', '');

CREATE TABLE leave_status(id INT PRIMARY KEY, leave_status VARCHAR(20));
INSERT INTO leave_status VALUES (1, 'Pending'), (2, 'Approved'), (3, 'Rejected');

CREATE TABLE leaveapp(id INT AUTO_INCREMENT PRIMARY KEY, student_id INT, date_bs VARCHAR(10), leave_start_from VARCHAR(10), leave_applied_days INT, reason_for_leave VARCHAR(200), status_id INT);
INSERT INTO leaveapp(student_id, date_bs, leave_start_from, leave_applied_days, reason_for_leave, status_id) VALUES
  (101, '2083/08/20', '2083/08/26', 2, 'Cousin''s wedding', 1),
  (101, '2083/08/21', '2083/09/02', 1, 'Dentist appointment', 1),
  (101, '2083/07/10', '2083/07/12', 3, 'Fever', 2),
  (102, '2083/08/19', '2083/08/25', 1, 'Travel', 1);

CREATE TABLE exam(exam_id INT PRIMARY KEY, exam_name VARCHAR(60));
INSERT INTO exam VALUES (1, 'First Terminal'), (2, 'Second Terminal');

CREATE TABLE marks(adm_id INT, acad_year VARCHAR(4), exam_id INT, subject_id INT, th INT, pr INT);
INSERT INTO marks VALUES
  (101, '2083', 1, 1, 62, 20), (101, '2083', 1, 2, 71, 20), (101, '2083', 1, 3, 55, 18), (101, '2083', 1, 4, 60, 15), (101, '2083', 1, 5, 30, 10),
  (101, '2083', 2, 1, 30, 5), (101, '2083', 2, 2, 68, 20),
  (103, '2083', 1, 1, 80, 20), (102, '2083', 1, 6, 45, 20);

CREATE TABLE schoolroutine(id INT PRIMARY KEY, class_id INT, title VARCHAR(100), image_path VARCHAR(100), status INT);
INSERT INTO schoolroutine VALUES (1, 1, 'Class routine', 'uploads/routine/1.png', 1), (2, 1, 'Exam routine', 'uploads/routine/2.png', 1),
  (3, 1, 'Old routine', 'uploads/routine/3.png', 0), (4, 2, 'Class routine', 'uploads/routine/4.png', 1);
